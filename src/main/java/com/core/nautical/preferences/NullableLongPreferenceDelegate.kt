/*
 * Property delegate for a nullable Long kept under one SharedPreferences key. Reads choose a
 * getter by the runtime type of defaultValue and cast the result to Long. When nullIfDefault is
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

internal class NullableLongPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any,
    private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Long?> {

    /**
     * The check uses equals on boxed values, so it holds only for a Long default of the same
     * value: with default -1L, a stored -1L gives null and a stored 42L gives 42.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
        val result = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.simpleName}")
        } as Long

        // A stored value equal to the default reads as null
        if (nullIfDefault && result == defaultValue) {
            return null
        }

        return result
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        // Example: assigning null with default -1L writes -1L through putLong; a later read gives
        // null if nullIfDefault is true, and -1 if it is false.
        when (val newValue = value ?: defaultValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.simpleName}")
        }
    }
}
