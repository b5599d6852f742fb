/*
 * Reads a Long for one fixed key, with the default value choosing the typed getter, and can return
 * null when the value read equals the default. For example, with default 0L and nullIfDefault
 * true, a stored 0L returns null and a stored 42L returns 42.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class KotlinNauticalPreferencesSpecialPreference55(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : () -> Long? {
    override fun invoke(): Long? {
        // The default's runtime type picks the getter and is the fallback for a missing key. A
        // null default throws TypeCastException, and the cast needs a Long result.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
        // A stored value equal to the default reads as null when nullIfDefault is set
        return if (nullIfDefault && value == defaultValue) null else value;
    }
}
