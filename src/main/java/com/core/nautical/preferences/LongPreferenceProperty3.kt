/*
 * Kotlin property delegate that reads and writes one SharedPreferences key. Reads choose the
 * getter by the type of defaultValue. Writes choose the put helper by the type of the value being
 * assigned, so the type written follows whatever was last assigned.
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

class LongPreferenceProperty3(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any) : ReadWriteProperty<Any?, Any?> {
    /**
     * A Long default of 10L returns getLong(key, 10L), which is 10 when the key is missing. The
     * result is cast to Long before it is returned.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) : Any? {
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
    /**
     * A null value matches no branch and reaches the else branch, which throws TypeCastException.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
