/*
 * Reads one preference as a non-null Double. The runtime type of the fallback chooses the typed
 * getter, and the result is cast to Double.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

/**
 * It takes no null-for-default flag, so the fallback value itself is a valid result.
 */
class PrefGetter31(
    private val preferences: SharedPreferences,
    private val key: String,
    private val fallback: Any
) : () -> Double {
    /**
     * Each call reads the store anew. Fallback 0.5 goes through getDouble.
     */
    override fun invoke(): Double {

        // The order of the branches does not matter here, because the runtime types do not
        // overlap.
        @Suppress("UNCHECKED_CAST") val value: Double = when (fallback) {
            is Int -> preferences.getInt(key, fallback)
            is Long -> preferences.getLong(key, fallback)
            is Float -> preferences.getFloat(key, fallback)
            is Double -> preferences.getDouble(key, fallback)
            is Boolean -> preferences.getBoolean(key, fallback)
            is String -> preferences.getString(key, fallback)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        } as Double

        // The value comes back exactly as read, even when it equals the fallback.
        return value
    }
}
