/*
 * Backs a non-null delegated property with one SharedPreferences key. A read picks the getter from
 * the runtime type of defaultValue and casts the result to String. A write picks the putter from
 * the runtime type of each assigned value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringPreferenceDelegate15(private val preferences: SharedPreferences,
                                          private val key: String,
                                          private val defaultValue: Any) : ReadWriteProperty<Any?, Any> {

    /**
     * With a String default, an absent key reads as that default. Other default types select their
     * own getter before the cast to String.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
    } as String

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        // The branch follows the assigned value, not defaultValue, so a non-String assignment is
        // written under key with its own type.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
