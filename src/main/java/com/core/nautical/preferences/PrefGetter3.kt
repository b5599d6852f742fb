/*
 * Reads one preference as a Boolean. The runtime type of the fallback chooses the typed getter on
 * the SharedPreferences, and the result is cast to Boolean.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

/**
 * The object works as a () -> Boolean, so it can be passed wherever a plain getter function is
 * expected.
 */
class PrefGetter3(
    private val preferences: SharedPreferences,
    private val key: String,
    private val fallback: Any
) : () -> Boolean {
    /**
     * With fallback false, a stored true returns true, and a stored false returns false.
     */
    override fun invoke(): Boolean {

        // Only the Boolean branch normally matches here. Other supported types are still
        // dispatched, and unsupported ones throw TypeCastException.
        @Suppress("UNCHECKED_CAST") val value: Boolean = when (fallback) {
            is Int -> preferences.getInt(key, fallback)
            is Long -> preferences.getLong(key, fallback)
            is Float -> preferences.getFloat(key, fallback)
            is Double -> preferences.getDouble(key, fallback)
            is Boolean -> preferences.getBoolean(key, fallback)
            is String -> preferences.getString(key, fallback)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean

        // The value is returned unchanged, because there is no default-to-null mapping in this
        // getter.
        return value
    }
}
