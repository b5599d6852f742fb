/*
 * Backs a Float delegated property with one SharedPreferences key. Each read chooses the getter by
 * the runtime type of defaultValue and casts the result to Float. Each write stores the assigned
 * Float under the same key.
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

class FloatPreferenceDelegate5(private val preferences: SharedPreferences,
                               private val key: String,
                               private val defaultValue: Any?) : ReadWriteProperty<Any?, Float> {

    /**
     * The getter is chosen by the type of defaultValue, and a missing key returns defaultValue.
     * Only a Float default passes the final cast: a default of 1.0 (a Double) reads through
     * getDouble and then fails the cast to Float, and null throws TypeCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
    } as Float

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // Widening to Any? lets the setter reuse the same type dispatch, and a Float argument
        // always takes the putFloat branch.
        when (val newValue: Any? = value) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
        }
    }
}
