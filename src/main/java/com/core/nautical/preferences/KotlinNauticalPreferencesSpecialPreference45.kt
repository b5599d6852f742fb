/*
 * Reads a Boolean for one fixed key. The runtime type of the default value picks which typed
 * getter is used, and that getter returns the default when the key is absent.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class KotlinNauticalPreferencesSpecialPreference45(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : () -> Boolean {
    /**
     * A null default matches no branch and throws TypeCastException. The final cast passes only
     * when the value read is a Boolean, which in practice means a Boolean default.
     */
    override fun invoke(): Boolean =
        when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean
}
