/*
 * Reads one SharedPreferences key as a Boolean, with the runtime type of the default picking which
 * typed getter is called, and can hand back null instead of a value equal to that default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class NauticalBooleanPreferenceNullIfDefault27(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any?, private val nullIfDefault: Boolean) : () -> Boolean? {
    override fun invoke(): Boolean? {
        // A null default matches no branch and throws; whatever a branch returns must be a Boolean
        // at runtime to pass the cast.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean

        // Example: default false, nullIfDefault true, key absent: getBoolean yields false, which
        // equals the default, so null is returned; a stored true returns true.
        return if (nullIfDefault && value == defaultValue) null else value
    }
}
