/*
 * Reads one key with the getter chosen by the default's runtime type and casts the result to
 * Float. The behaviour is the same as FloatPreferenceGetter, with each branch written as a block.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class FloatPreferenceGetterAlt(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any {
    override fun invoke(): Any {
        // A null or unlisted default throws before any read. Any branch other than Float returns a
        // value the cast below rejects.
        return when (defaultValue) {
            is Int -> {
                preferences.getInt(key, defaultValue)
            }
            is Long -> {
                preferences.getLong(key, defaultValue)
            }
            is Float -> {
                // This is the only branch whose result survives the Float cast; getFloat returns
                // the default when the key holds nothing.
                preferences.getFloat(key, defaultValue)
            }
            is Double -> {
                preferences.getDouble(key, defaultValue)
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue)
            }
            is String -> {
                preferences.getString(key, defaultValue)
            }
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float
    }
}
