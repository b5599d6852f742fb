/*
 * Writes a value under a fixed key. The put extension is chosen by the value's runtime type, so
 * the stored type is whatever the caller passes.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class PreferenceSetter116(private val preferences: SharedPreferences, private val key: String)
    : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // For example, invoke(true) uses putBoolean and invoke("true") uses putString. Null or any
        // other type matches no branch and throws TypeCastException without writing.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
