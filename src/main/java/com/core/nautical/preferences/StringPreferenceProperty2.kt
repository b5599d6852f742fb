/*
 * Exposes one SharedPreferences key as a non-null String delegated property, with the same type
 * dispatch as StringPreferenceDelegate7: reads choose a getter by the default's type, writes
 * choose a put extension by the value's type.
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

class StringPreferenceProperty2(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, String> {
    /**
     * Only a String default gives a result that passes the String cast; for example an Int default
     * of 0 reads an Int and throws ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // The when on realValue only ever matches String here, since value is a non-null String.
        val realValue: Any = value
        when (realValue) {
            is Int -> preferences.putInt(key, realValue)
            is Long -> preferences.putLong(key, realValue)
            is Float -> preferences.putFloat(key, realValue)
            is Double -> preferences.putDouble(key, realValue)
            is Boolean -> preferences.putBoolean(key, realValue)
            is String -> preferences.putString(key, realValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
