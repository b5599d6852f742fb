/*
 * Backs a Boolean property with one SharedPreferences key: getValue picks a getter by the runtime
 * type of the default and casts the result, while setValue picks a put extension by the type of
 * the value written.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class BooleanPreferenceDelegate4(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // The default must be a Boolean for the final cast to hold; an Int default of 5 would
        // return an Int and fail with ClassCastException, and an unlisted type throws
        // TypeCastException.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // Widened to Any so the shared type dispatch compiles; a non-null Boolean always lands in
        // the putBoolean branch.
        val realValue: Any = value
        when (realValue) {
            is Int -> preferences.putInt(key, realValue)
            is Long -> preferences.putLong(key, realValue)
            is Float -> preferences.putFloat(key, realValue)
            is Double -> preferences.putDouble(key, realValue)
            is Boolean -> preferences.putBoolean(key, realValue)
            is String -> preferences.putString(key, realValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }
}
