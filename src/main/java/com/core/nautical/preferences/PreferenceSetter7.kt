/*
 * Stores a value under key, writing defaultValue instead when the value is null, using the put
 * extension that matches the final value's runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal open class PreferenceSetter7(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any):(Any?)->Unit {
    override fun invoke(value: Any?) {
        // So invoke(null) with a default of true calls putBoolean(key, true); otherwise the
        // value's own type, not the default's, picks the branch.
        var any = value ?: defaultValue
        when (any) {
            is Int -> this.preferences.putInt(this.key, any)
            is Long -> this.preferences.putLong(this.key, any)
            is Float -> this.preferences.putFloat(this.key, any)
            is Double -> this.preferences.putDouble(this.key, any)
            is Boolean -> this.preferences.putBoolean(this.key, any)
            is String -> this.preferences.putString(this.key, any)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }
}
