/*
 * Stores each value under one fixed key through the put helper for its runtime type. It behaves
 * identically to PreferenceSetter.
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

internal class PreferenceSetterAlt(
    private val preferences: SharedPreferences,
    private val key: String
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null argument is not replaced by any default here; like any unlisted type, it throws
        // in the else branch and nothing is written.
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
