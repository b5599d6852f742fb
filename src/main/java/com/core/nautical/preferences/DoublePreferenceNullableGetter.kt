/*
 * Reads one preference key as a Double and can turn a value equal to the default into null. The
 * default's runtime type selects the typed getter and is also the fallback for a missing key.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal class DoublePreferenceNullableGetter(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any,
        private val nullIfDefault: Boolean
) : () -> Double? {

    override fun invoke(): Double? {
        val value: Any? = when(defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.qualifiedName}")
        }

        // This cast only passes for a Double read, which in practice needs a Double default.
        val finalValue = value as Double

        // A stored value equal to the default reads as null when requested
        if(nullIfDefault && finalValue == defaultValue){
            // With default 0.0 and nullIfDefault set, a missing key and a stored 0.0 both return
            // null, while a stored 1.5 returns 1.5; the equality is equals-based, so a Double
            // never matches a non-Double default.
            return null
        }

        return finalValue
    }
}
