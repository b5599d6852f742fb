/*
 * Backs a non-null Long property with a SharedPreferences entry under a fixed key. A read picks
 * the typed getter from defaultValue's runtime type and casts the result to Long. A write boxes
 * the assigned value and dispatches on its type, so defaultValue has no part in writing.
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

class LongPreferenceDelegate12(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        // defaultValue must be a Long for the cast to pass; for example, 0L reads via getLong. A
        // null or unsupported default throws TypeCastException.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        } as Long
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // Typing newValue as Any boxes the Long so the when can test its type. A Long value
        // matches only the Long branch, so putLong stores it.
        when (val newValue: Any = value) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        }
    }

}
