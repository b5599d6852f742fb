/*
 * Writes whatever it is given under one fixed SharedPreferences key, with the value's runtime type
 * deciding which of six typed put helpers is called.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class NauticalPreferenceSetter263(
    private val preferences: SharedPreferences,
    private val key: String

    ) : (Any?) -> Unit
{
    override fun invoke(value: Any?) {
        // Only Int, Long, Float, Double, Boolean and String are written; null or any other type
        // throws before a helper runs. Example: invoke(true) calls putBoolean(key, true), and
        // invoke(1f) calls putFloat(key, 1f).
        when (value) {
            is Int -> preferences.putInt(
                key,
                value
            )
            is Long -> preferences.putLong(
                key,
                value
            )
            is Float -> preferences.putFloat(
                key,
                value
            )
            is Double -> preferences.putDouble(
                key,
                value
            )
            is Boolean -> preferences.putBoolean(
                key,
                value
            )
            is String -> preferences.putString(
                key,
                value
            )
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
