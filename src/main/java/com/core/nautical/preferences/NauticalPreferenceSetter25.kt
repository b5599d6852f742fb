/*
 * Writes a value under one fixed SharedPreferences key, with the value's runtime type choosing
 * among six put helpers for Int, Long, Float, Double, Boolean and String.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class NauticalPreferenceSetter25(private val preferences: SharedPreferences, private val key: String) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null or any other type, such as a List, reaches the else branch and throws before any
        // put helper is called, so nothing is written.
        when (value) {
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
