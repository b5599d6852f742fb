/*
 * Backs a Long property with one SharedPreferences key, choosing the getter by the default's
 * runtime type on reads and the put extension by the written value's type on writes.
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

class LongPreferenceDelegate8(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        // The default must be a Long: an Int default of 0 takes getInt and the Int result fails
        // the Long cast with ClassCastException, since Kotlin does not widen boxed numbers;
        // unlisted types throw TypeCastException.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // Boxed as Any for the shared dispatch; a Long value always reaches putLong.
        val realValue: Any = value
        when (realValue) {
            is Int -> preferences.putInt(key, realValue)
            is Long -> preferences.putLong(key, realValue)
            is Float -> preferences.putFloat(key, realValue)
            is Double -> preferences.putDouble(key, realValue)
            is Boolean -> preferences.putBoolean(key, realValue)
            is String -> preferences.putString(key, realValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
