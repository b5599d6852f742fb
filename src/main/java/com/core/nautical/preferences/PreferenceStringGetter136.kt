/*
 * Returns the value under a fixed key as a String. The read that runs is decided by the runtime
 * type of the default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal class PreferenceStringGetter136(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : Function0<String> {

    /**
     * Only a String default yields a result that passes the final cast. Other supported defaults
     * end in ClassCastException, and unlisted types throw TypeCastException.
     */
    override fun invoke(): String = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
    } as String
}
