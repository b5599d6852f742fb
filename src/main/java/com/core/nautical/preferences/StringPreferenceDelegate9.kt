/*
 * Backs a Kotlin delegated property with a single SharedPreferences key. Reads choose the typed
 * getter from the runtime type of default, and writes choose the typed put extension from the
 * runtime type of the assigned value. The fetched value is cast to String and then to T, so the
 * property holds a String, and a String default is returned when the key is absent.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty as l_2
import kotlin.properties.ReadWriteProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class StringPreferenceDelegate<T : Any?>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: Any?
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: l_2<*>): T {
        // Example with default "port": a missing key reads "port" and a stored "starboard" reads
        // "starboard"; a null default matches no branch and throws TypeCastException.
        return (when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Double -> preferences.getDouble(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is String -> preferences.getString(key, default as? String)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        } as String as T)
    }

    override fun setValue(thisRef: Any?, property: l_2<*>, value: T) {
        // Writes have no fallback to default, so null or a type outside the six branches throws
        // TypeCastException and the stored value stays unchanged.
        when (val nullableValue = value) {
            is Int -> preferences.putInt(key, nullableValue)
            is Long -> preferences.putLong(key, nullableValue)
            is Float -> preferences.putFloat(key, nullableValue)
            is Double -> preferences.putDouble(key, nullableValue)
            is Boolean -> preferences.putBoolean(key, nullableValue)
            is String -> preferences.putString(key, nullableValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        }
    }
}
