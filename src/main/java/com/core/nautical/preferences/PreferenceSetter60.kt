/*
 * Stores a value of one of six supported types under a fixed key, picking putInt, putLong,
 * putFloat, putDouble, putBoolean or putString by the value's runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal open class PreferenceSetter60(private val preferences: SharedPreferences, private val key: String):(Any?)->Unit {
    override fun invoke(value: Any?) {
        // An Int 3 goes through putInt, not putLong; null and unsupported types end in
        // TypeCastException.
        when (value) {
            is Int -> this.preferences.putInt(this.key, value)
            is Long -> this.preferences.putLong(this.key, value)
            is Float -> this.preferences.putFloat(this.key, value)
            is Double -> this.preferences.putDouble(this.key, value)
            is Boolean -> this.preferences.putBoolean(this.key, value)
            is String -> this.preferences.putString(this.key, value)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
