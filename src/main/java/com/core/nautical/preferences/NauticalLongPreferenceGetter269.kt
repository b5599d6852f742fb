/*
 * Each invoke returns the value of one fixed SharedPreferences key as a Long, with the default's
 * runtime type choosing which typed getter reads it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class NauticalLongPreferenceGetter269(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?

    ) : () -> Long
{
    // A null default falls through to the else branch and throws; any read result that is not a
    // Long at runtime fails the cast.
    override fun invoke() = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(
            key,
            defaultValue
        )
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
    } as Long
}
