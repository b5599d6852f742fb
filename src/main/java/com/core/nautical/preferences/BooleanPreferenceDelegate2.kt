/*
 * Backs a Kotlin delegated property with one SharedPreferences key, keeping no state beyond its
 * constructor arguments, so every get reads the store again. Reads pick a getter by the runtime
 * type of defaultValue and return the result as Boolean. Writes pick a putter by the runtime type
 * of the assigned value.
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

internal class BooleanPreferenceDelegate2<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A missing key gives back defaultValue itself, and a default of any type outside these
        // six throws TypeCastException.
        val res = when (defaultValue) {
            is Int -> {
                preferences.getInt(key, defaultValue)
            }
            is Long -> {
                preferences.getLong(key, defaultValue)
            }
            is Float -> {
                preferences.getFloat(key, defaultValue)
            }
            is Double -> {
                preferences.getDouble(key, defaultValue)
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue)

            }
            is String -> {
                preferences.getString(key, defaultValue)
            }
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }

        // The Boolean cast is checked, so a non-Boolean default fails here even after a successful
        // read; the cast to T is unchecked.
        return res as Boolean as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The stored type follows the assigned value, not the default: assigning 1 writes an Int
        // under the key.
        when (value) {
            is Int -> {
                preferences.putInt(key, value)
            }
            is Long -> {
                preferences.putLong(key, value)
            }
            is Float -> {
                preferences.putFloat(key, value)
            }
            is Double -> {
                preferences.putDouble(key, value)
            }
            is Boolean -> {
                preferences.putBoolean(key, value)
            }
            is String -> {
                preferences.putString(key, value)
            }
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }
}
