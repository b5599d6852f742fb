/*
 * Stores a value under one fixed key, using the configured default when the caller passes null.
 * The runtime type of the value chooses which typed put call writes it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class PreferenceDefaultSetterC (private val preferences: SharedPreferences, private val key :String, private val defaultValue : Any?) : (Any?)->Unit
{
    override fun invoke(value : Any?)
    {
        // With defaultValue 3L, invoke(null) reaches the Long branch and writes 3L. If the value
        // and the default are both null, the else branch throws TypeCastException.
        val v = value ?: defaultValue
        when (v) {
            is Int -> preferences.putInt(key, v)
            is Long -> preferences.putLong(key, v)
            is Float -> preferences.putFloat(key, v)
            is Double -> preferences.putDouble(key, v)
            is Boolean -> preferences.putBoolean(key, v)
            is String -> preferences.putString(key, v)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
