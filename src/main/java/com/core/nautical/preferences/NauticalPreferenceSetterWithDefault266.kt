/*
 * Stores a value under one fixed SharedPreferences key, falling back to the default when the
 * argument is null, with the runtime type of the resulting value choosing among six typed put
 * helpers.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class NauticalPreferenceSetterWithDefault266(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?

    ) : (Any?) -> Unit
{
    override fun invoke(value: Any?) {
        // Example: with default 1.5, invoke(null) calls putDouble(key, 1.5) and invoke(4L) calls
        // putLong(key, 4L), so a non-null argument is written under its own type whatever the
        // default's type. When both value and default are null, or the type is unlisted, the else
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
