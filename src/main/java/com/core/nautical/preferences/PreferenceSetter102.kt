/*
 * Writes a value under key by dispatching on its runtime type to the matching put extension from
 * prefs; Int, Long, Float, Double, Boolean and String are accepted.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal open class PreferenceSetter102(private val preferences: SharedPreferences, private val key: String):(Any?)->Unit {
    override fun invoke(value: Any?) {
        // A null value matches no branch and so throws TypeCastException, as does a value of any
        // other type.
        when (value) {
            is Int -> this.preferences.putInt(this.key, value)
            is Long -> this.preferences.putLong(this.key, value)
            is Float -> this.preferences.putFloat(this.key, value)
            is Double -> this.preferences.putDouble(this.key, value)
            is Boolean -> this.preferences.putBoolean(this.key, value)
            is String -> this.preferences.putString(this.key, value)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
