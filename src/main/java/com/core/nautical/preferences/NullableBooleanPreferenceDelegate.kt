/*
 * Binds a nullable Boolean property to a SharedPreferences key, with null standing in for the
 * default. getValue reads with the getter chosen by the default's runtime type and, when
 * nullIfDefault is set, turns a result equal to the default into null. setValue writes the default
 * in place of null, so with nullIfDefault set, assigning null stores the default and the next read
 * gives null again.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/** @suppress */
class NullableBooleanPreferenceDelegate(private val preferences: SharedPreferences, private val key: String, private val default: Any?, private val nullIfDefault: Boolean)
    : ReadWriteProperty<Any?, Boolean?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        // An unset key makes the getter return default itself, so with nullIfDefault the property
        // reads null until another value is stored; a null default reaches the else branch and
        // throws.
        val result = when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Double -> preferences.getDouble(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is String -> preferences.getString(key, default)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
        } as Boolean

        // A stored value equal to the default reads as null when requested
        if (nullIfDefault && result == default) {
            // With default false and nullIfDefault true, a stored false returns null here, while a
            // stored true goes on to the return below.
            return null
        }

        return result
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        // Null is replaced by the default, so clearing the property stores the default rather than
        // removing the key; if default is also null, the else branch throws.
        val newValue = value ?: default
        when (newValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue.toString())
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
        }
    }
}
