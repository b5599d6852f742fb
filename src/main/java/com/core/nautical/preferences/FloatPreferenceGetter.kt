/*
 * Reads the preference for a fixed key with the getter matching the default's runtime type and
 * returns the result cast to Float.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class FloatPreferenceGetter(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any {
    override fun invoke(): Any {
        // Example: default 1.5f returns the stored Float, or 1.5f when the key is absent. Any
        // non-Float default makes the cast throw, and a null default hits the else branch.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float
    }
}
