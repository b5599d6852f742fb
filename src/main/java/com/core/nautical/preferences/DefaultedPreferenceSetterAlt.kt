/*
 * Stores a value under a fixed key with the helper for its runtime type, and substitutes the
 * default when given null. Its logic matches DefaultedPreferenceSetter line for line.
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

internal class DefaultedPreferenceSetterAlt(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The fallback covers only null; any non-null value is written as given, even when its
        // type differs from the default's.
        val updatedValue = value ?: defaultValue
        // Example: with default true, invoke(null) stores true via putBoolean. A null default with
        // a null value throws in the else branch.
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
