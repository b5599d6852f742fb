/*
 * Stores a value under one fixed SharedPreferences key, calling the put helper that matches the
 * value's runtime type; the six accepted types match those the getters in this package branch on.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class NauticalPreferenceSetter256(
    private val preferences: SharedPreferences,
    private val key: String
) : (Any?) -> Unit
{
    override fun invoke(value: Any?) {
        // Each branch gets the value smart-cast to its type; null or an unlisted type throws in
        // the else branch before any helper runs. Example: invoke(2.5) calls putDouble(key, 2.5).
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
