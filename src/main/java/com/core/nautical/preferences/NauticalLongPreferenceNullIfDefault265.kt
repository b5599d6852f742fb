/*
 * Returns the Long under one SharedPreferences key, read through the getter selected by the
 * default's runtime type, and when nullIfDefault is true maps a value equal to the default to
 * null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class NauticalLongPreferenceNullIfDefault265(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean

    ) : () -> Long? {
    override fun invoke(): Long? {
        // No branch matches a null default, so it throws; only a result that is a Long at runtime
        // survives the cast.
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

        // Example: default 10L with nullIfDefault true: a stored 10L, or an absent key read back
        // as 10L, gives null; a stored 3L gives 3L.
        return if (nullIfDefault && value == defaultValue) null else value
    }
}
