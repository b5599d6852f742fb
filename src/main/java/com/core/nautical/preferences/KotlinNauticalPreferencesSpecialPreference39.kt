/*
 * Stores a value under one fixed key by implementing a function type: calling it with a value
 * picks the prefs put extension that matches the value's runtime type and hands it the key and
 * value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class KotlinNauticalPreferencesSpecialPreference39(private val preferences: SharedPreferences, private val key: String) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only Int, Long, Float, Double, Boolean and String values are accepted. Null or any other
        // type throws TypeCastException, and for a null argument the message ends in "null".
        when (p1) {
            is Int -> preferences.putInt(key, p1)
            is Long -> preferences.putLong(key, p1)
            is Float -> preferences.putFloat(key, p1)
            is Double -> preferences.putDouble(key, p1)
            is Boolean -> preferences.putBoolean(key, p1)
            is String -> preferences.putString(key, p1)
            else -> throw TypeCastException("Unsupported type: ${p1?.javaClass?.simpleName}")
        }
    }
}
