/*
 * Reads the preference under a fixed key, with the typed getter picked by the runtime type of the
 * default. When ignoreDefault is true, null is returned instead of a value equal to that default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class PreferenceGetterIgnoringDefault118(private val preferences: SharedPreferences,
                                         private val key: String,
                                         private val defaultValue: Any?,
                                         private val ignoreDefault: Boolean)
    : () -> String? {
    /**
     * With default "knots" and ignoreDefault true, an absent key falls back to "knots" and so also
     * returns null, the same as an explicitly stored "knots". A stored "mph" is returned
     * unchanged.
     */
    override fun invoke(): String? {
        // The default must be one of the six listed types. Null or any other type throws
        // TypeCastException before any read happens.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
        // A stored value equal to the default reads back as null when requested
        return if (ignoreDefault && value == defaultValue) null else value
    }
}
