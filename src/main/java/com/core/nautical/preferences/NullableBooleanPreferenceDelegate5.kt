/*
 * Backs a nullable delegated property with one SharedPreferences key, with null standing for the
 * default. A read fetches by the type of defaultValue, casts to Boolean and, when nullIfDefault is
 * set, returns null for a value equal to the default. A write of null stores defaultValue instead,
 * so null reads back as null.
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

internal class NullableBooleanPreferenceDelegate5(private val preferences: SharedPreferences,
                                                  private val key: String,
                                                  private val defaultValue: Any,
                                                  private val nullIfDefault: Boolean) : ReadWriteProperty<Any?, Any?> {

    /**
     * Example: with defaultValue false and nullIfDefault true, a stored false or an absent key
     * reads as null, and a stored true reads as true. With nullIfDefault false, a read never
     * returns null.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = (when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
    } as Boolean).let { value -> if (nullIfDefault && value == defaultValue) null else value }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null is swapped for defaultValue before the type switch, so clearing the property writes
        // the default rather than removing the key.
        when (val valueToStore = value ?: defaultValue) {
            is Int -> preferences.putInt(key, valueToStore)
            is Long -> preferences.putLong(key, valueToStore)
            is Float -> preferences.putFloat(key, valueToStore)
            is Double -> preferences.putDouble(key, valueToStore)
            is Boolean -> preferences.putBoolean(key, valueToStore)
            is String -> preferences.putString(key, valueToStore)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }
}
