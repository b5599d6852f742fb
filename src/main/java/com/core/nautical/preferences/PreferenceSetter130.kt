/*
 * Stores a value under one fixed key. The value's runtime type selects the matching imported put
 * helper for SharedPreferences.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/**
 * T is contravariant, so a setter for a wider type can stand wherever a setter for a narrower type
 * is expected.
 */
internal class PreferenceSetter130<in T : Any>(
    private val preferences: SharedPreferences,
    private val key: String
) : Function1<T?, Unit> {

    /**
     * A null value matches none of the is checks and falls to the else arm. It therefore throws
     * TypeCastException rather than clearing the key, as do types outside the six handled.
     */
    override fun invoke(value: T?) {
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is Int -> preferences.putInt(key, value as Int)
            is Long -> preferences.putLong(key, value as Long)
            is Float -> preferences.putFloat(key, value as Float)
            is Double -> preferences.putDouble(key, value as Double)
            is Boolean -> preferences.putBoolean(key, value as Boolean)
            is String -> preferences.putString(key, value as String)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
