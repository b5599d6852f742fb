/*
 * Property delegate for a nullable Float kept under one SharedPreferences key. Reads choose a
 * getter by the runtime type of defaultValue and cast the result to Float. When nullIfDefault is
 * set, a value equal to defaultValue reads as null. Writes store null as defaultValue, so null and
 * the default share one stored form.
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

internal class NullableFloatPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any,
    private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Float?> {

    /**
     * The check uses equals on boxed values, so it holds only for a Float default of the same
     * value: with default 5f, a stored 5f gives null and a stored 3f gives 3f.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float? {
        val result = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.simpleName}")
        } as Float

        // A stored value equal to the default reads as null
        if (nullIfDefault && result == defaultValue) {
            return null
        }

        return result
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float?) {
        // Example: assigning null with default 5f writes 5f through putFloat; a later read gives
        // null if nullIfDefault is true, and 5f if it is false.
        when (val newValue = value ?: defaultValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.simpleName}")
        }
    }
}
