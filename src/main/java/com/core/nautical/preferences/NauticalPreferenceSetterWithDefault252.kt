/*
 * Writes a value under one fixed SharedPreferences key, substituting the stored default when given
 * null, and picks the typed put helper from the runtime type of whichever value results.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class NauticalPreferenceSetterWithDefault252(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?

    ) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Example: with default 0L, invoke(null) writes putLong(key, 0L), while invoke(3) writes
        // putInt(key, 3), because the branch follows the runtime type of newValue, not the
        // default. If both value and default are null, or newValue has an unlisted type, the else
        // branch throws and nothing is written.
        when (val newValue = value ?: defaultValue) {
            is Int -> preferences.putInt(
                key,
                newValue
            )
            is Long -> preferences.putLong(
                key,
                newValue
            )
            is Float -> preferences.putFloat(
                key,
                newValue
            )
            is Double -> preferences.putDouble(
                key,
                newValue
            )
            is Boolean -> preferences.putBoolean(
                key,
                newValue
            )
            is String -> preferences.putString(
                key,
                newValue
            )
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
