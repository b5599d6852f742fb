/*
 * Reads one preference under a fixed key on each call. The typed getter is chosen by the runtime
 * type of the default, and the result is returned as a String.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class PreferenceGetter122(private val preferences: SharedPreferences,
                          private val key: String,
                          private val defaultValue: Any?)
    : () -> String {
    override fun invoke(): String {
        // The default decides both the getter and the fallback it receives. A null default matches
        // no branch, so the call ends in TypeCastException.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
    }
}
