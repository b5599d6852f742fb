/*
 * Returns the value stored under one SharedPreferences key as a Long on each call, picking the
 * getter from the runtime type of the supplied default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class NauticalLongPreferenceGetter262(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any?) : () -> Long {
    /**
     * The return type comes from the cast, so only Long results pass it; a null default matches no
     * branch and throws.
     */
    override fun invoke() = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
    } as Long
}
