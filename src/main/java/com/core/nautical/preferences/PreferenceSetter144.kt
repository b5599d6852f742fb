/*
 * Puts a value into SharedPreferences under one fixed key, using the imported put helper that
 * matches the value's runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal class PreferenceSetter144<in T : Any>(
    private val preferences: SharedPreferences,
    private val key: String
) : Function1<T?, Unit> {

    override fun invoke(value: T?) {
        // Each branch relies on the smart cast from its is check, so no explicit cast is needed. A
        // null value and every unhandled type fall to the else arm and throw TypeCastException.
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        }
    }
}
