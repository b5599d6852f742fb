/*
 * Maps a nullable String property onto one SharedPreferences key and stores the default value in
 * place of null. Reads go through a getter chosen by the runtime type of defaultValue and may
 * report the default as null. Writes store the given String, or the default when the value is
 * null.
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

internal class NullableStringPreferenceDelegate5(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any,
    private val nullIfDefault: Boolean
)
    : ReadWriteProperty<Any?, String?> {

    /**
     * The comparison with defaultValue is by String content, so any stored String equal to it
     * counts as null.
     */
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ) : String? {

        // With default "none" this calls getString(key, "none"), so an absent key reads "none".
        val value =
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
            } as String

        // A stored value equal to the default reads as null when requested
        return if (nullIfDefault && value == defaultValue) null
        else value
    }

    /**
     * With default "none" and nullIfDefault true, writing null stores "none" and the next read
     * gives null; with nullIfDefault false the read gives "none".
     */
    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: String?
    ) {

        // Null writes the default value back
        when (val newValue = value ?: defaultValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        }
    }
}
