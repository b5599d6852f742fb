/*
 * Reads a Boolean for one fixed key, with the default value choosing the typed getter, and can
 * return null when the value read equals the default. With default true and nullIfDefault true, a
 * stored true returns null and a stored false returns false.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class KotlinNauticalPreferencesSpecialPreference48(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        // The runtime type of the default picks the getter and also serves as the fallback for a
        // missing key. A null default throws TypeCastException, and a non-Boolean value read fails
        // the cast.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean
        // A stored value equal to the default reads as null when nullIfDefault is set
        return if (nullIfDefault && value == defaultValue) null else value;
    }
}
