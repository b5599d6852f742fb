/*
 * Writes a value under one key, using the default in place of null, through the put helper chosen
 * by the resulting runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class StringDefaultPreferenceSetter(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // invoke(null) with default "x" writes "x", while a non-null value keeps its own type; a
        // null value with a null default throws TypeCastException.
        when (val current = value ?: defaultValue) {
            is Int -> preferences.putInt(key, current)
            is Long -> preferences.putLong(key, current)
            is Float -> preferences.putFloat(key, current)
            is Double -> preferences.putDouble(key, current)
            is Boolean -> preferences.putBoolean(key, current)
            is String -> preferences.putString(key, current)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
