/*
 * Reads the preference stored under one fixed key and returns it as a Boolean. The runtime type of
 * the default picks which getter runs, and callers invoke the object like a plain function.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class BooleanPreferenceGetter(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any {
    override fun invoke(): Any {
        // Only the Boolean branch gives a result that passes the cast below. Any other branch's
        // result, or a null String, makes the cast throw, and a null default reaches the else
        // branch.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean
    }
}
