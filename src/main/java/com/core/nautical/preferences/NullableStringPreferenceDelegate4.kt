/*
 * Backs a nullable String delegated property with a single SharedPreferences key, treating null
 * and default as interchangeable. Reads fetch the value with the getter chosen by the runtime type
 * of default and cast it to String. When nullIfDefault is set, a value equal to default comes back
 * as null. Writes store default in place of null, so with nullIfDefault true a null assignment
 * reads back as null.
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

class NullableStringPreferenceDelegate<T : Any?>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: Any?,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: l_2<*>): T? {
        // Example with default "none" and nullIfDefault true: a stored "sea" reads "sea", while a
        // stored "none" or a missing key reads null; with nullIfDefault false both read "none".
        return (when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Double -> preferences.getDouble(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is String -> preferences.getString(key, default as? String)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        } as String).let {
            // A stored value equal to the default reads as null when nullIfDefault is set
            @Suppress("UNCHECKED_CAST")
            if (nullIfDefault && it == default) null else it as? T
        }
    }

    override fun setValue(thisRef: Any?, property: l_2<*>, value: T?) {
        // Assigning null stores default instead, which keeps the null-to-default round trip in
        // step with getValue; a null default matches no branch and throws TypeCastException.
        val nullableValue = value ?: default
        when (nullableValue) {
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
