/*
 * Writes a String to a fixed key and substitutes the configured default when given null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.Unit
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class StringPreferenceSetterWithDefault63(private val preferences: SharedPreferences, private val key: String, private val defaultValue: String): (String?) -> Unit {
    override fun invoke(value: String?): Unit = write(value)

    private fun write(value: String?) {
        // Replacing null first keeps it out of the when, whose else branch would throw; for
        // example, invoke(null) with default "dark" writes "dark".
        val typedValue: Any? = if(value == null) defaultValue else value
        // Dispatch is on runtime type, and a String always takes the putString branch.
        when (typedValue) {
            is Int -> preferences.putInt(key, typedValue)
            is Long -> preferences.putLong(key, typedValue)
            is Float -> preferences.putFloat(key, typedValue)
            is Double -> preferences.putDouble(key, typedValue)
            is Boolean -> preferences.putBoolean(key, typedValue)
            is String -> preferences.putString(key, typedValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
