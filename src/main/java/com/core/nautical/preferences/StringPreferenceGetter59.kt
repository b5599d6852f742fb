/*
 * Reads a String preference for a fixed key, falling back to the non-null default when the key is
 * absent.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class StringPreferenceGetter59(private val preferences: SharedPreferences, private val key: String, private val defaultValue: String): () -> String {
    override fun invoke(): String {
        // Widening to Any lets the when choose a getter by runtime type, and a String default
        // always takes the getString branch.
        val defaultValue: Any = this.defaultValue

        // The when yields Any, so the result is cast back to String.
        val value: String =
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
            } as String

        return value
    }
}
