/*
 * Reads a Long for one fixed key. The runtime type of the default value picks the typed getter,
 * which returns the default when the key is absent.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class KotlinNauticalPreferencesSpecialPreference59(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : () -> Long {
    /**
     * The result must pass the Long cast, which the Long branch satisfies. A null default matches
     * no branch and throws TypeCastException.
     */
    override fun invoke(): Long =
        when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
}
