/*
 * Writes under one fixed key through the put helper matching the runtime type. The constructor's
 * default stands in for null, and its type does not limit what a non-null value may be.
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
 * Stores the given value under the key; a null value stores the default value instead.
 */
internal class DefaultedPreferenceSetter(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Example: with default 10 (an Int), invoke(null) stores 10 through putInt, while
        // invoke(3L) stores 3L through putLong.
        val updatedValue = value ?: defaultValue
        // If both the value and the default are null, or the chosen value has an unlisted type,
        // the else branch throws and nothing is written.
        when (updatedValue) {
            is Int -> preferences.putInt(key, updatedValue)
            is Long -> preferences.putLong(key, updatedValue)
            is Float -> preferences.putFloat(key, updatedValue)
            is Double -> preferences.putDouble(key, updatedValue)
            is Boolean -> preferences.putBoolean(key, updatedValue)
            is String -> preferences.putString(key, updatedValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        }
    }
}
