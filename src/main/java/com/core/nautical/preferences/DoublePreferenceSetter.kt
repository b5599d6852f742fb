/*
 * Writes one preference key through a callable, choosing the typed put extension from the runtime
 * type of each value passed in.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal class DoublePreferenceSetter(
        private val preferences: SharedPreferences,
        private val key: String
) : (Any?) -> Unit {

    /**
     * Unlike the default-taking setter, null has no fallback here: it matches no branch and throws
     * TypeCastException.
     */
    override fun invoke(p1: Any?) {
        when(p1) {
            is Int -> preferences.putInt(key, p1)
            is Long -> preferences.putLong(key, p1)
            is Float -> preferences.putFloat(key, p1)
            is Double -> preferences.putDouble(key, p1)
            is Boolean -> preferences.putBoolean(key, p1)
            is String -> preferences.putString(key, p1)
            else -> throw TypeCastException("Unsupported type: ${Double::class.qualifiedName}")
        }
    }
}
