/*
 * Reads one preference as a nullable Double. The type of the fallback selects the typed getter on
 * the SharedPreferences, the result is cast to Double, and a match with the fallback can become
 * null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

/**
 * Setting nullIfDefault lets callers tell an explicitly different value apart from the default.
 */
class PrefGetter34(
    private val preferences: SharedPreferences,
    private val key: String,
    private val fallback: Any,
    private val nullIfDefault: Boolean
) : () -> Double? {
    /**
     * With nullIfDefault true and fallback 3.0, a stored 3.0 gives null and a stored 4.0 gives
     * 4.0. With the flag false, both come back as numbers.
     */
    override fun invoke(): Double? {
        // If the fallback has an unsupported type, TypeCastException is thrown before anything is
        // read.
        @Suppress("UNCHECKED_CAST") val value: Double = when (fallback) {
            is Int -> preferences.getInt(key, fallback)
            is Long -> preferences.getLong(key, fallback)
            is Float -> preferences.getFloat(key, fallback)
            is Double -> preferences.getDouble(key, fallback)
            is Boolean -> preferences.getBoolean(key, fallback)
            is String -> preferences.getString(key, fallback)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        } as Double

        // A stored value equal to the default reads as null when requested
        return if (nullIfDefault && value == fallback) null
        else value
    }
}
