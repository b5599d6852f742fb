/*
 * Stores a value under one fixed key by implementing a function type, putting in the given default
 * when the argument is null. The effective value's runtime type selects the prefs put extension.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class KotlinNauticalPreferencesSpecialPreference42(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : (Any?) -> Unit {
    /**
     * With defaultValue true, invoke(null) stores true and invoke(false) stores false. When the
     * argument and defaultValue are both null, no branch matches and TypeCastException is thrown.
     */
    override fun invoke(p1: Any?) {
        // Writing null stores the default value
        when (val value = p1 ?: defaultValue) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }
}
