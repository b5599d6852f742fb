/*
 * Presents one SharedPreferences key as a nullable Long property delegate. Each get reads through
 * the getter that matches defaultValue's type. Each set substitutes defaultValue for null and then
 * writes with the putter that matches the value's type. With nullIfDefault, reading a value equal
 * to the default yields null, so null round-trips through storage as the default.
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

internal class NullableLongPreferenceProperty<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // If defaultValue is null, no branch matches and every read throws TypeCastException.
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
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }

        // Only a Long default survives this cast. The check below uses equals against an Any?
        // default, so both its value and its boxed type must match.
        val value = res as Long
        // A stored value equal to the default reads as null when nullIfDefault is set
        if (nullIfDefault && value == defaultValue) {
            return null
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Example: default -1L and nullIfDefault true; assigning null stores -1L and reading gives
        // null, while with nullIfDefault false it gives -1L.
        val realValue = value ?: defaultValue
        // When both value and defaultValue are null, realValue is null and the else branch throws
        // TypeCastException.
        when (realValue) {
            is Int -> {
                preferences.putInt(key, realValue)
            }
            is Long -> {
                preferences.putLong(key, realValue)
            }
            is Float -> {
                preferences.putFloat(key, realValue)
            }
            is Double -> {
                preferences.putDouble(key, realValue)
            }
            is Boolean -> {
                preferences.putBoolean(key, realValue)
            }
            is String -> {
                preferences.putString(key, realValue)
            }
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
