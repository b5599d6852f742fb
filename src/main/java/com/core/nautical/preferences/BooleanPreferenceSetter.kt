/*
 * Writes values under one fixed key, picking the put helper from each value's runtime type. It
 * keeps no state beyond the preferences and key given at construction.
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

internal class BooleanPreferenceSetter(
    private val preferences: SharedPreferences,
    private val key: String
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any of the six listed types is accepted, not just Boolean. A null value, or any other
        // type, reaches the else branch and throws without writing anything.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }
}
