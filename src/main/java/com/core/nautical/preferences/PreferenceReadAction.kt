package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

/**
 * Reads the String preference stored under [key], falling back to [defaultValue].
 * Returns null when [removeDefault] is set and the stored value equals [defaultValue].
 */
class PreferenceReadAction(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val removeDefault: Boolean) : () -> String? {

    override operator fun invoke(): String? {
        // A null defaultValue matches no branch and throws, so the getter is chosen by
        // defaultValue's type, not by what is stored.
        val res = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
        // This cast only holds for a String defaultValue; any other branch throws
        // ClassCastException here.
        val value = res as String
        // With defaultValue "metric" and removeDefault set, an unset key and a stored "metric"
        // both return null.
        return if (removeDefault && value == defaultValue) null else value
    }
}
