/*
 * Saves a nullable value under one key. Null becomes the stored fallback, and the runtime type of
 * whichever value results selects the put extension on the SharedPreferences.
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
 * The fallback should be of a supported type, or every null write will throw TypeCastException.
 */
class PrefSetterWithDefault28(
    private val preferences: SharedPreferences,
    private val key: String,
    private val fallback: Any
) :
    (Any?) -> Unit {
    /**
     * With fallback "none", invoke(null) stores "none" through putString, and invoke("abc") stores
     * "abc". A value of an unsupported type throws TypeCastException before any write.
     */
    override fun invoke(value: Any?) {
        // A null value stores the default instead
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (val current = value ?: fallback) {
            is Int -> preferences.putInt(key, current)
            is Long -> preferences.putLong(key, current)
            is Float -> preferences.putFloat(key, current)
            is Double -> preferences.putDouble(key, current)
            is Boolean -> preferences.putBoolean(key, current)
            is String -> preferences.putString(key, current)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        }
    }
}
