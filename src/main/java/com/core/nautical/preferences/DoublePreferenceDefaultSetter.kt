/*
 * Writes one preference key through a callable that takes the new value, and writes the stored
 * default whenever that value is null. The runtime type of the resulting value picks which typed
 * put extension is called, so an Int is stored as an Int and a Double as a Double.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal class DoublePreferenceDefaultSetter(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Null never removes the key: with a default of 2.5, invoking with null stores 2.5.
        val finalValue = if(p1 == null) defaultValue else p1

        // Any type outside the six listed branches reaches the else branch and throws
        // TypeCastException before anything is written.
        when(finalValue) {
            is Int -> preferences.putInt(key, finalValue)
            is Long -> preferences.putLong(key, finalValue)
            is Float -> preferences.putFloat(key, finalValue)
            is Double -> preferences.putDouble(key, finalValue)
            is Boolean -> preferences.putBoolean(key, finalValue)
            is String -> preferences.putString(key, finalValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.qualifiedName}")
        }
    }
}
