/*
 * Delegates a non-null String property to one preference key. Reads pick the getter from the
 * default's type and cast the result to String. Writes to a key whose default is a String store
 * numbers and Booleans as their text, so the key keeps holding a String that the String getter can
 * read back.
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

/**
 * A [ReadWriteProperty] for a non-null String stored in [preferences] under [key].
 */
class StringPreferenceProperty3(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val res = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
        // Succeeds only when the default is a String, so that getString ran.
        return res as String
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Writing 42 stores "42", 1.5 stores "1.5" and true stores "true"; without this, putInt
        // would leave an Int under the key and Android's getString throws ClassCastException for a
        // non-String value.
        if (defaultValue is String && (value is Int || value is Long || value is Float || value is Double || value is Boolean)) {
            preferences.putString(key, value.toString())
            return
        }
        // Reached for String values, or for any value when the default is not a String; a null
        // value matches no branch and throws.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
