/*
 * Reads one preference as a Boolean. The runtime type of the fallback picks the typed getter, and
 * the result is cast to Boolean.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

/**
 * All three fields are fixed at construction, and nothing is cached between calls.
 */
class PrefGetter38(
    private val preferences: SharedPreferences, private val key: String, private val fallback: Any
) : () -> Boolean {
    /**
     * With fallback true, getBoolean(key, true) is used. Unsupported fallback types throw
     * TypeCastException.
     */
    override fun invoke(): Boolean = when (fallback) {
        is Int -> preferences.getInt(key, fallback)
        is Long -> preferences.getLong(key, fallback)
        is Float -> preferences.getFloat(key, fallback)
        is Double -> preferences.getDouble(key, fallback)
        is Boolean -> preferences.getBoolean(key, fallback)
        is String -> preferences.getString(key, fallback)
        else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
    } as Boolean
}
