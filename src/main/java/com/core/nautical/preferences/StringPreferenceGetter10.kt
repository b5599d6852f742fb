/*
 * Reads the String stored under key, selecting the SharedPreferences getter by defaultValue's
 * runtime type and returning defaultValue when the key is unset.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal open class StringPreferenceGetter10(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any) : ()->String {
    override fun invoke(): String {
        val stored: Any? = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
        // Throws unless the getter returned a non-null String, so defaultValue must be a String; a
        // key that holds another type fails inside getString.
        return stored as String
    }
}
