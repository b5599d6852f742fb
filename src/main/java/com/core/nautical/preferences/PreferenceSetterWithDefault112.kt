/*
 * Writes a value under a fixed key, falling back to the configured default for a null argument.
 * The typed put extension is chosen from the runtime type of the resulting value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class PreferenceSetterWithDefault112(private val preferences: SharedPreferences,
                                     private val key: String,
                                     private val defaultValue: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // With default "knots", invoke(null) stores "knots" via putString, and invoke(3) stores
        // Int 3. Only null triggers the substitution.
        val newValue = value ?: defaultValue
        // When the default is also null, or the value is of an unlisted type, no branch matches
        // and TypeCastException is thrown before any write.
        when (newValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
