/*
 * Wraps a typed preference write as a one-argument function, dispatching on the runtime type of
 * the value to the matching prefs put extension.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/**
 * Writes a value under [key]; a null value stores [defaultValue] instead.
 */
class PreferenceWriteAction(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        // A null argument is replaced with defaultValue before dispatch; for example, invoke(null)
        // with default 10 stores Int 10, and a null default as well throws TypeCastException.
        val value = value ?: defaultValue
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
