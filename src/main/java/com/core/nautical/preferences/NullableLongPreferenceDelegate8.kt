/*
 * Backs a nullable delegated property with a single SharedPreferences key, where null and default
 * stand in for each other. Reads fetch the value with the getter chosen by the runtime type of
 * default and cast it to Long. When nullIfDefault is set, a value equal to default reads as null.
 * Writes store default in place of null, so with nullIfDefault true, assigning null and reading
 * back yields null.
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

class NullableLongPreferenceDelegate<T : Any?>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: Any?,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, T?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: l_2<*>): T? {
        // Example with default 0L and nullIfDefault true: a stored 5 reads 5, while a stored 0 or
        // an absent key reads null; with nullIfDefault false both read 0.
        return (when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Double -> preferences.getDouble(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is String -> preferences.getString(key, default as? String)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        } as Long as T?).let {
            // A stored value equal to the default reads as null when nullIfDefault is set
            if (nullIfDefault && it == default) null else it
        }
    }

    override fun setValue(thisRef: Any?, property: l_2<*>, value: T?) {
        // Null is replaced by default before the type check, so clearing the property writes
        // default rather than removing the key; if default is also null, no branch matches and
        // TypeCastException is thrown.
        when (val nullableValue = value ?: default) {
            is Int -> preferences.putInt(key, nullableValue)
            is Long -> preferences.putLong(key, nullableValue)
            is Float -> preferences.putFloat(key, nullableValue)
            is Double -> preferences.putDouble(key, nullableValue)
            is Boolean -> preferences.putBoolean(key, nullableValue)
            is String -> preferences.putString(key, nullableValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        }
    }
}
