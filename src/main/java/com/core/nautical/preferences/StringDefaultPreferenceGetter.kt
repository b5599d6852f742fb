/*
 * Reads one preference as a String on each invoke, using the default's runtime type to choose the
 * typed reader and passing the default for an absent key.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class StringDefaultPreferenceGetter(
    private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any?
) : () -> String {

    override fun invoke(): String {
        // A null default matches no branch and throws TypeCastException.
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
