/*
 * Property delegate that stores a value under one SharedPreferences key and reads it back as a
 * Double. Reads pick a getter by the runtime type of defaultValue. Writes pick a prefs setter by
 * the runtime type of the assigned value, so the two sides do not have to use the same type.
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

internal class DoublePreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, Any> {

    /**
     * Example: with defaultValue 0.0 and nothing stored, getDouble returns 0.0; after 2.5 is
     * assigned, setValue uses putDouble and the next read returns 2.5.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.java.kotlin.simpleName}")
        } as Double
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        // A value of an unsupported type throws TypeCastException, and nothing is written.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Double::class.java.kotlin.simpleName}")
        }
    }
}
