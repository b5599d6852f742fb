/*
 * Reads one SharedPreferences key as a Long, choosing the typed getter from the default's runtime
 * type, and optionally returns null when the stored value equals that default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class NauticalLongPreferenceNullIfDefault251(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : () -> Long? {
    override fun invoke(): Long? {
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long

        // Example: default 0L, nullIfDefault true, key absent: getLong yields 0L, equal to the
        // default, so null is returned; a stored 7L returns 7L, and with nullIfDefault false the
        // value always comes back.
        return if (nullIfDefault && value == defaultValue) null else value
    }
}
