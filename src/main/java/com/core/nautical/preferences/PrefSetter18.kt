/*
 * Writes a value under one fixed key. It dispatches on the value's runtime type to the matching
 * put extension on the SharedPreferences.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/**
 * Only the store and the key are held, so one instance can write values of any supported type to
 * that key.
 */
class PrefSetter18(private val preferences: SharedPreferences, private val key: String) :
    (Any) -> Unit {
    /**
     * invoke(3) goes to putInt and invoke(3L) goes to putLong. The static type at the call site
     * therefore decides how the value is stored.
     */
    override fun invoke(value: Any) {
        // A value of any other type throws TypeCastException, and nothing is written.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        }
    }
}
