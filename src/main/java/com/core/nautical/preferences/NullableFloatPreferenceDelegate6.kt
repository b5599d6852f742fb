/*
 * Backs a nullable delegated property with one SharedPreferences key, with null standing for the
 * default. A read fetches by the type of defaultValue, casts to Float and, when nullIfDefault is
 * set, returns null for a value equal to the default. A write of null stores defaultValue, so the
 * key always holds a real value.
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

internal class NullableFloatPreferenceDelegate6(private val preferences: SharedPreferences,
                                                private val key: String,
                                                private val defaultValue: Any,
                                                private val nullIfDefault: Boolean) : ReadWriteProperty<Any?, Any?> {

    /**
     * The check uses boxed Float equality. A default of 1.5f with a stored 1.5f reads as null. A
     * NaN default matches a stored NaN, and a 0.0f default does not match a stored -0.0f.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = (when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
    } as Float).let { value -> if (nullIfDefault && value == defaultValue) null else value }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null assignment stores defaultValue, so reading it back with nullIfDefault set gives
        // null again. The key is never removed.
        when (val valueToStore = value ?: defaultValue) {
            is Int -> preferences.putInt(key, valueToStore)
            is Long -> preferences.putLong(key, valueToStore)
            is Float -> preferences.putFloat(key, valueToStore)
            is Double -> preferences.putDouble(key, valueToStore)
            is Boolean -> preferences.putBoolean(key, valueToStore)
            is String -> preferences.putString(key, valueToStore)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        }
    }
}
