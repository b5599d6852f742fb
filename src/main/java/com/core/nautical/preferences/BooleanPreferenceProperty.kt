/*
 * Exposes one SharedPreferences key as a read-write delegated property, reading it on every get
 * and writing it on every set with nothing cached. The getter is chosen by the runtime type of
 * defaultValue and the result is returned as Boolean. The putter is chosen by the runtime type of
 * whatever value is assigned.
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

internal class BooleanPreferenceProperty<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // When the key is absent, the getter returns defaultValue, and defaults of any other type
        // throw TypeCastException.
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

        // Only a Boolean result passes the first cast; a String default, for instance, throws
        // ClassCastException here. The cast to T is not checked.
        return res as Boolean as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The branch comes from the value, not from defaultValue, so assigning "x" stores a String
        // under this key.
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
