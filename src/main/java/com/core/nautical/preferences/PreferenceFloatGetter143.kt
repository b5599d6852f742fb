/*
 * Reads the value stored under one fixed key and returns it as a Float. The runtime type of the
 * default picks the read: a typed SharedPreferences getter, or the imported getDouble helper.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal class PreferenceFloatGetter143(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : Function0<Float> {

    override fun invoke(): Float {
        // The result of every branch passes through the final cast to Float. Only a value that is
        // a Float at runtime returns without a ClassCastException, and a default of any other type
        // throws TypeCastException.
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float
    }
}
