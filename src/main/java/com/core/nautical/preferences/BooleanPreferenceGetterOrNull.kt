/*
 * Reads one preference as a Boolean, choosing the reader by the default's runtime type, then, when
 * equalsDefault is set, reports a value equal to the default as null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class BooleanPreferenceGetterOrNull(
    private val preferences: SharedPreferences, private val key: String,
    private val defaultValue: Any?, private val equalsDefault: Boolean
) :
    () -> Boolean? {

    override fun invoke(): Boolean? {
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean
        // With equalsDefault true and default false, a stored false or an absent key gives null
        // while true is returned; with equalsDefault false the value always passes through.
        if (equalsDefault && value == defaultValue) {
            return null
        }
        return value
    }
}
