/*
 * Reads a Long preference with a non-null result, picking getLong, getInt, getDouble or another
 * getter by defaultValue's runtime type; an unset key yields defaultValue.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal open class LongPreferenceGetter66(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any) : ()->Long {
    override fun invoke(): Long {
        val stored: Any? = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
        // Succeeds only when the chosen getter returned a Long, so defaultValue must itself be a
        // Long.
        return stored as Long
    }
}
