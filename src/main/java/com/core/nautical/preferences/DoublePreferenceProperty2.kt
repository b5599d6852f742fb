/*
 * Binds a SharedPreferences entry to a Kotlin delegated Double? property. Reads and writes choose
 * the getter or putter by the runtime type of defaultValue, and Double goes through the prefs
 * getDouble and putDouble extensions. getValue can return null for the default, and setValue
 * stores the default for null, so the two calls mirror each other.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class DoublePreferenceProperty2(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any?, private val returnNullIfDefault: Boolean) : ReadWriteProperty<Any?, Double?> {
    /**
     * With returnNullIfDefault true and default 0.0, a stored 0.0 or a missing key reads as null,
     * while a stored 2.5 reads as 2.5. The check uses equals, so the stored value must match the
     * default exactly.
     */
    override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Double? {
        // The getter is picked by defaultValue's type and the result is cast to Double, so
        // defaultValue must be a Double. A null default throws TypeCastException.
        val returnedValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.java.kotlin.simpleName}")
        } as Double
        // A stored value equal to the default reads as null when requested
        return if (returnNullIfDefault && returnedValue == defaultValue) null else returnedValue
    }

    override fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: Double?) {
        // Writing null stores the default value
        val recovered = value ?: defaultValue
        // A null value with a null default reaches the else branch and throws.
        when (recovered) {
            is Int -> preferences.putInt(key, recovered)
            is Long -> preferences.putLong(key, recovered)
            is Float -> preferences.putFloat(key, recovered)
            is Double -> preferences.putDouble(key, recovered)
            is Boolean -> preferences.putBoolean(key, recovered)
            is String -> preferences.putString(key, recovered)
            else -> throw TypeCastException("Unsupported type: ${Double::class.java.kotlin.simpleName}")
        }
    }
}
