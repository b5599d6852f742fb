/*
 * Maps one SharedPreferences key to a nullable Long delegated property. A null assignment is
 * stored as defaultValue. When nullIfDefault is true, a read that matches defaultValue comes back
 * as null. The two methods therefore depend on the same defaultValue to make null survive a write
 * and a later read.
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

class NullableLongPreferenceDelegate11(private val preferences: SharedPreferences,
                                       private val key: String,
                                       private val defaultValue: Any?,
                                       private val nullIfDefault: Boolean) : ReadWriteProperty<Any?, Long?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
        // The read dispatches on the type of defaultValue, and a missing key yields defaultValue,
        // so only a Long default passes the cast. With defaultValue -1L and nullIfDefault true, a
        // missing key or a stored -1 reads as null, while a stored 42 reads as 42.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        } as Long

        // A stored value equal to the default reads as null when requested
        return if (nullIfDefault && value == defaultValue) null else value
    }

    /**
     * A null value with a null defaultValue falls to the else branch and throws TypeCastException.
     * Otherwise the dispatch follows the type of the value actually written.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        // Null writes the default value back
        when (val newValue = value ?: defaultValue) {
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
