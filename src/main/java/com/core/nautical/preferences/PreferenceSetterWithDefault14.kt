/*
 * Stores a value under a fixed key and replaces a null argument with the configured default. It
 * then calls the imported put helper matching the runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal class PreferenceSetterWithDefault14<in T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : Function1<T?, Unit> {

    override fun invoke(value: T?) {
        // The Any? cast lets null fall back to defaultValue. With T as Long and default 0L,
        // invoke(null) writes 0L and invoke(42L) writes 42L.
        @Suppress("UNCHECKED_CAST")
        val finalValue = value as Any? ?: defaultValue

        // Because of the fallback, finalValue is non-null here. The else arm is reached only by
        // unsupported types, and it throws TypeCastException.
        when (finalValue) {
            is Int -> preferences.putInt(key, finalValue)
            is Long -> preferences.putLong(key, finalValue)
            is Float -> preferences.putFloat(key, finalValue)
            is Double -> preferences.putDouble(key, finalValue)
            is Boolean -> preferences.putBoolean(key, finalValue)
            is String -> preferences.putString(key, finalValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
