/*
 * Returns the Long stored under key, or null when checkDefault is on and that value equals
 * defaultValue; the SharedPreferences getter is chosen by defaultValue's runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

/**
 * A default of another supported type reaches the Long cast with a non-Long value and throws
 * there; an unsupported type, such as a Set, throws TypeCastException before any read.
 */
internal open class LongPreferenceGetter69(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any, private val checkDefault: Boolean):()->Long? {
    override fun invoke(): Long? {
        val stored: Any? = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
        var checkCastAndImplicitOrNull = stored as Long
        // For example, with a default of 10L, a stored 10L returns null while a stored 11L returns
        // 11.
        return if (checkDefault && checkCastAndImplicitOrNull == defaultValue) null as Long? else checkCastAndImplicitOrNull
    }
}
