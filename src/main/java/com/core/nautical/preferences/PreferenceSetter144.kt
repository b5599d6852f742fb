package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/**
 * Writes one fixed key, choosing the prefs.put* helper from the value's runtime type.
 */
internal class PreferenceSetter144<in T : Any>(
    private val preferences: SharedPreferences,
    private val key: String
) : Function1<T?, Unit> {

    override fun invoke(value: T?) {
        // Null has no fallback: it matches no branch and throws TypeCastException, as does any
        // other unhandled type.
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is Int -> putInt(preferences, key, value)
            is Long -> putLong(preferences, key, value)
            is Float -> putFloat(preferences, key, value)
            is Double -> putDouble(preferences, key, value)
            is Boolean -> putBoolean(preferences, key, value)
            is String -> putString(preferences, key, value)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        }
    }
}
