/*
 * Backs a String property with one SharedPreferences key through ReadWriteProperty. Reads choose a
 * getter from the runtime type of defaultValue and cast the result to String. Writes widen the
 * value to Any and dispatch on its type.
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

class StringPreferenceDelegate3(private val preferences: SharedPreferences,
                                private val key: String,
                                private val defaultValue: Any?) : ReadWriteProperty<Any?, String> {

    /**
     * Only a String default passes the cast; for example, a default of "metric" returns the stored
     * string, or "metric" when the key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): String = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
    } as String

    /**
     * Because value is a non-null String, the String branch with putString is the one taken.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = when (val newValue: Any = value) {
        is Int -> preferences.putInt(key, newValue)
        is Long -> preferences.putLong(key, newValue)
        is Float -> preferences.putFloat(key, newValue)
        is Double -> preferences.putDouble(key, newValue)
        is Boolean -> preferences.putBoolean(key, newValue)
        is String -> preferences.putString(key, newValue)
        else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
    }
}
