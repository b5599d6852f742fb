/*
 * Reads a String preference through the getter that matches defaultValue's runtime type and, when
 * checkDefault is true, reports a value equal to the default as null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

internal open class StringPreferenceGetter104(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any, private val checkDefault: Boolean):()->String? {
    override fun invoke(): String? {
        val stored: Any? = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
        var checkCastAndImplicitOrNull = stored as String
        // The comparison is String equality by content: with a default of "auto", an unset key or
        // a stored "auto" gives null, while a stored "manual" is returned.
        return if (checkDefault && checkCastAndImplicitOrNull == defaultValue) null as String? else checkCastAndImplicitOrNull
    }
}
