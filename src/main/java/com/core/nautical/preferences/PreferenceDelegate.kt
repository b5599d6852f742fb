/*
 * Backs a Kotlin delegated property with one SharedPreferences key, choosing the getter from the
 * default's runtime type and the writer from the assigned value's type. With nullIfDefault set,
 * writing null stores the default and reading it back gives null.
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

class PreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // For a default of 0 and a stored 0 with nullIfDefault true, getInt gives 0, equal to the
        // default, so the result is null; a stored 7 returns 7.
        val newValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        }
        // A stored value equal to the default reads as null when requested
        return if (nullIfDefault && newValue == defaultValue) null else newValue
    }

    /**
     * The assigned value's type, not the default's, selects the writer, so assigning 3 with a
     * default of 0 calls putInt(key, 3); a null value with a null default throws.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null stores the default
        when (val newValue = value ?: defaultValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        }
    }
}
