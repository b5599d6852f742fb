/*
 * Writes under one fixed key, one call per value, dispatching on runtime type to the matching put
 * helper; it holds no state besides the preferences and key.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/**
 * Stores the given value under the key with the helper matching its runtime type.
 */
internal class PreferenceSetter(
    private val preferences: SharedPreferences,
    private val key: String
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Example: invoke(42) goes through putInt, and invoke("on") goes through putString. A null
        // value, or a type outside these six, reaches the else branch and throws without writing.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        }
    }
}
