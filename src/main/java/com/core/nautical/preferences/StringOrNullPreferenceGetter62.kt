/*
 * Reads a String preference for a fixed key and can report a value equal to the default as null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class StringOrNullPreferenceGetter62(private val preferences: SharedPreferences, private val key: String, private val defaultValue: String?, private val nullIfDefault: Boolean): () -> String? {
    override fun invoke(): String? {
        // The when dispatches on runtime type: a String default uses getString, while a null
        // default matches no branch and throws TypeCastException.
        val defaultValue: Any? = this.defaultValue

        val value: String? =
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
            } as String

        // With nullIfDefault set, default "none" and stored "none" give null, and stored "abc"
        // gives "abc"; otherwise the value is returned as is.
        return value.takeIf { !nullIfDefault || it != defaultValue }
    }
}
