/*
 * Ties a delegated property to one SharedPreferences key. Reads choose a getter from the runtime
 * type of defaultValue and cast the result to Boolean. Writes choose a putter from the runtime
 * type of the value being assigned.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putBoolean
import prefs.putString

internal class BooleanPreference(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any?
) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Only a Boolean default yields a value that passes the final cast. A default of another
        // supported type fails that cast, and a null default lands in the else branch and throws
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

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // The branch follows the assigned value, not the default, so assigning 1 stores an Int
        // under the key. A null value matches no branch and throws.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }

}
