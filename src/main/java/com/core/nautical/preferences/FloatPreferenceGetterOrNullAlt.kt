/*
 * Reads one key as a Float through the getter chosen by the default's runtime type. It optionally
 * reports a value equal to the default as null, the same as FloatPreferenceGetterOrNull.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class FloatPreferenceGetterOrNullAlt(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        // A null or unlisted default throws in the else branch. A non-Float default reads a value
        // that then fails the cast, so the comparison below is never reached.
        val value = when (defaultValue) {
            is Int -> {
                preferences.getInt(key, defaultValue)
            }
            is Long -> {
                preferences.getLong(key, defaultValue)
            }
            is Float -> {
                // This is the only branch that yields a castable Float; when the key is absent it
                // returns the default itself, which the check below turns into null if
                // nullIfDefault is set.
                preferences.getFloat(key, defaultValue)
            }
            is Double -> {
                preferences.getDouble(key, defaultValue)
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue)
            }
            is String -> {
                preferences.getString(key, defaultValue)
            }
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float
        // Example: with default 3f, a stored 3f returns null when nullIfDefault is true and 3f
        // when it is false; a stored 4f returns 4f either way.
        return if (nullIfDefault && value == defaultValue) null else value
    }
}
