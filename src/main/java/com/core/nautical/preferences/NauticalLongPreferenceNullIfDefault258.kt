/*
 * Gives the Long stored under one SharedPreferences key, reading it through the getter that
 * matches the default's runtime type, or null when nullIfDefault is set and the value equals the
 * default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class NauticalLongPreferenceNullIfDefault258(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : () -> Long?
{
    override fun invoke(): Long? {
        // A null default throws here, and the read result must be a Long at runtime to pass the
        // cast.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(
                key,
                defaultValue
            )
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long

        // Equality uses equals on boxed values: with default 5L and a stored 5L the result is null
        // when nullIfDefault is true, while a stored 6L is returned unchanged.
        return if (nullIfDefault && value == defaultValue) null else value
    }
}
