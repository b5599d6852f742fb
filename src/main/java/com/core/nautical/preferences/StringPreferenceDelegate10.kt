/*
 * Binds a String property to a SharedPreferences key. The getter dispatches on the runtime type of
 * defaultValue to a typed read and casts the result to String. The setter boxes the new String and
 * dispatches to the matching put extension. Each read and write goes directly to the preferences
 * object.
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

class StringPreferenceDelegate10(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
)
    : ReadWriteProperty<Any?, String> {

    /**
     * A String default such as "dark" gives getString(key, "dark"), which returns "dark" when the
     * key is absent.
     */
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): String =

        when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        } as String

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: String
    ) {
        // A String value always matches the String branch, so every write ends in putString.
        when (val newValue: Any = value) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        }
    }
}
