/*
 * Reads a Float preference for one key, with the getter chosen by the default's runtime type. The
 * flag then decides whether a result equal to the default is handed back or hidden.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

/**
 * Reads the stored value; when nullIfDefault is set, a value equal to the default is returned as null.
 */
internal class FloatPreferenceGetterOrNull(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        // As in FloatPreferenceGetter, only a Float default gets past the cast. Other defaults
        // throw here, before the null check runs.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float
        // Example: with default 0.5f and nullIfDefault true, a missing key or a stored 0.5f gives
        // null, and a stored 2.0f gives 2.0f. With nullIfDefault false, the value always passes
        // through.
        return if (nullIfDefault && value == defaultValue) null else value
    }
}
