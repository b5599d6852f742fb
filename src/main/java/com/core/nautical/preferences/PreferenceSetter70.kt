/*
 * Writes the given value, or defaultValue when the value is null, under key through the put
 * extension chosen by runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal open class PreferenceSetter70(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any):(Any?)->Unit {
    override fun invoke(value: Any?) {
        // The type written can differ from the default's: with a default of 1L, a value of 2.5f
        // takes the Float branch and calls putFloat. Only an unsupported non-null value throws
        // TypeCastException.
        var any = value ?: defaultValue
        when (any) {
            is Int -> this.preferences.putInt(this.key, any)
            is Long -> this.preferences.putLong(this.key, any)
            is Float -> this.preferences.putFloat(this.key, any)
            is Double -> this.preferences.putDouble(this.key, any)
            is Boolean -> this.preferences.putBoolean(this.key, any)
            is String -> this.preferences.putString(this.key, any)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
