/*
 * Backs a nullable Boolean property with one SharedPreferences key, mapping between null and the
 * default value. Reads fetch the stored value, or defaultValue when the key is absent, and may
 * report a value equal to the default as null. Writes store defaultValue in place of null, so a
 * written null reads back as the default.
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

class NullableBooleanPreferenceDelegate2(private val preferences: SharedPreferences,
                                         private val key: String,
                                         private val defaultValue: Any?,
                                         private val nullIfDefault: Boolean) : ReadWriteProperty<Any?, Boolean?> {

    /**
     * With defaultValue false and nullIfDefault true, a stored true reads true, while a stored
     * false or a missing key reads null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? = (when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
    } as Boolean).let {
        // A stored value equal to the default reads as null when nullIfDefault is set
        if (nullIfDefault && it == defaultValue) null else it
    }

    /**
     * Writing null with default true stores true; writing null when defaultValue is also null
     * reaches the else branch and throws TypeCastException.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) = when (val newValue = value ?: defaultValue) {
        is Int -> preferences.putInt(key, newValue)
        is Long -> preferences.putLong(key, newValue)
        is Float -> preferences.putFloat(key, newValue)
        is Double -> preferences.putDouble(key, newValue)
        is Boolean -> preferences.putBoolean(key, newValue)
        is String -> preferences.putString(key, newValue)
        else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
    }
}
