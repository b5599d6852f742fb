/*
 * Writes values under a fixed key, selecting the put helper from each value's runtime type. It
 * holds only the preferences and the key passed in.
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

internal class LongPreferenceSetter(
    private val preferences: SharedPreferences,
    private val key: String
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // All six listed types are written, not only Long. Null or any other type falls to the
        // else branch and throws, so nothing is stored.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
