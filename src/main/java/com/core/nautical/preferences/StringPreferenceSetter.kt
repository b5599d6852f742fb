/*
 * Writes the supplied value under one key through the put helper matching its runtime type,
 * without any default substitution.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class StringPreferenceSetter(private val preferences: SharedPreferences, private val key: String) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A String goes to putString and an Int to putInt; null or any other type throws
        // TypeCastException.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
