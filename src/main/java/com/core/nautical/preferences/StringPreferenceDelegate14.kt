/*
 * Backs a nullable String property with a SharedPreferences entry under one key. Reads pick the
 * getter from defaultValue's runtime type and cast the result to String. Writing null stores
 * defaultValue in its place. With nullIfDefault set, a stored value equal to the default reads as
 * null, so a null write followed by a read gives null back.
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

class StringPreferenceDelegate14(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        // defaultValue must be a String for the String cast to pass, and getString returns it
        // while the key is absent. A null or unsupported default reaches else and throws
        // TypeCastException.
        val storedValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.java.kotlin.qualifiedName}")
        } as String
        // Reports null when the stored value equals the default, if requested.
        return if (nullIfDefault && storedValue == defaultValue) null else storedValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Null falls back to defaultValue. For example, with default "knots" and nullIfDefault
        // set, assigning null stores "knots" and the next read returns null. A non-null String
        // always takes putString.
        when (val newValue = value ?: defaultValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.java.kotlin.qualifiedName}")
        }
    }

}
