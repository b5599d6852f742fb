/*
 * Reads the preference for a fixed key with the getter picked by the default's runtime type and
 * returns the result cast to Long.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class LongPreferenceGetter(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any {
    override fun invoke(): Any {
        // Example: default 0L returns the stored Long, or 0L when the key is absent. An Int or any
        // other non-Long default reads a value the cast rejects, and a null default throws in the
        // else branch.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
    }
}
