/*
 * Lets a nullable property live under one SharedPreferences key. A null assignment writes
 * defaultValue, and with nullIfDefault set, reading a stored default returns null, so null
 * round-trips. The read type comes from defaultValue, and the write type comes from the value
 * being saved.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putBoolean
import prefs.putString

internal class NullableStringPreference(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any?,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // getString hands back the default when the key is absent. The result must then be a
        // String, so defaultValue is expected to be a String.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
        // A stored value equal to the default reads as null when requested
        return if (nullIfDefault && value == defaultValue) {
            null
        } else {
            value
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // With defaultValue "none" and nullIfDefault true, assigning null stores "none". A later
        // read sees "none", equal to the default, and returns null. Assigning "none" explicitly
        // reads back as null as well.
        val saveValue = value ?: defaultValue
        when (saveValue) {
            is Int -> preferences.putInt(key, saveValue)
            is Long -> preferences.putLong(key, saveValue)
            is Float -> preferences.putFloat(key, saveValue)
            is Double -> preferences.putDouble(key, saveValue)
            is Boolean -> preferences.putBoolean(key, saveValue)
            is String -> preferences.putString(key, saveValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }

}
