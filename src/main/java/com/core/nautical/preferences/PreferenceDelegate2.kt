/*
 * Exposes one preference key as a nullable Long delegated property. A read picks a getter by the
 * runtime type of default and casts the result to Long. A write stores the given value, or default
 * when null is assigned, through the prefs put helpers. With nullIfDefault set, null round-trips
 * because the stored default reads back as null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class PreferenceDelegate2(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: Any,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Long?> {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
        // Example with default 0L and nullIfDefault true: a stored 5L reads as 5, and a stored 0L
        // or an unset key reads as null.
        val value = when (default)
        {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Double -> preferences.getDouble(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is String -> preferences.getString(key, default)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
        // A stored value equal to the default reads as null when nullIfDefault is set
        return if (nullIfDefault && value == default) null else value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        // A non-null value is always a Long, so another branch runs only when null falls back to
        // default.
        when (val newValue = value ?: default) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
