/*
 * Reads a Long preference for a fixed key, returning the stored value or the given default when
 * the key is absent.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class LongPreferenceGetter73(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Long): () -> Long {
    override fun invoke(): Long {
        // Widening to Any lets the when pick a SharedPreferences getter by runtime type, and a
        // Long default selects getLong.
        val defaultValue: Any = this.defaultValue

        // The when yields Any, so the result is cast back to Long before returning.
        val value: Long =
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
            } as Long

        return value
    }
}
