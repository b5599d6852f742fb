/*
 * Writes a value under one fixed key, with no default to fall back on. The runtime type of the
 * value chooses which typed put call stores it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class PreferenceSetterB (private val preferences: SharedPreferences, private val key :String) : (Any?)->Unit
{
    override fun invoke(value : Any?)
    {
        // The stored kind follows the runtime type: invoke(5) calls putInt while invoke(5L) calls
        // putLong, so a later read must ask for that same type.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
