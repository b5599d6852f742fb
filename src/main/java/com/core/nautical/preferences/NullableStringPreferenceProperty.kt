/*
 * Stores a nullable String property under one preference key, encoding null as defaultValue.
 * Getting reads with the getter picked by the default's type, casts to String and, when
 * removeDefault is set, maps a match with the default to null. Setting swaps null for the default
 * and then dispatches on the runtime type to a typed prefs put extension.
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
 * A [ReadWriteProperty] for a nullable String stored in [preferences] under [key].
 * Reads yield null when [removeDefault] is set and the stored value equals [defaultValue];
 * writing null stores [defaultValue].
 */
class NullableStringPreferenceProperty(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val removeDefault: Boolean) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // A missing key returns defaultValue here, so with removeDefault set an unset key reads as
        // null.
        val res = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
        // Needs a String default; any other supported default yields a non-String and this cast
        // throws.
        val value = res as String
        return if (removeDefault && value == defaultValue) null else value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // For example, with default "none", setting null stores "none", which reads back as null
        // when removeDefault is true.
        val value = value ?: defaultValue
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
