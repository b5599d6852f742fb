/*
 * Reads one key's stored value as a String, and can return null when that value equals the
 * default. Dispatch on the default's runtime type selects the getter, and a cast to String
 * follows.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal class PreferenceNullableStringGetter132(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val nullIfDefault: Boolean
) : Function0<String?> {

    override fun invoke(): String? {
        // Only a String default produces a value that survives the cast. Other supported types
        // fail with ClassCastException, and a null or unsupported default throws
        // TypeCastException.
        val finalValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue as Int)
            is Long -> preferences.getLong(key, defaultValue as Long)
            is Float -> preferences.getFloat(key, defaultValue as Float)
            is Double -> preferences.getDouble(key, defaultValue as Double)
            is Boolean -> preferences.getBoolean(key, defaultValue as Boolean)
            is String -> preferences.getString(key, defaultValue as String)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
        // Equality here is by equals, not identity. With nullIfDefault true and a default of
        // "none", a stored "none" maps to null and "port" passes through. When the flag is false,
        // nothing is mapped to null.
        return if (nullIfDefault && finalValue == defaultValue) {
            null
        } else {
            finalValue
        }
    }
}
