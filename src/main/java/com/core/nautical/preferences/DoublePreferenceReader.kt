/*
 * Returns the value of one preference key as a Double on each call, choosing getInt, getLong,
 * getDouble and the rest by the runtime type of the default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal class DoublePreferenceReader(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : () -> Double {

    override fun invoke(): Double {
        // The default is both the type selector and the value returned when the key is absent.
        val value: Any? = when(defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.qualifiedName}")
        }

        // A non-Double result, such as an Int read through an Int default, fails here with
        // ClassCastException.
        return value as Double
    }
}
