/*
 * Reads a Long preference through the getter that matches defaultValue's runtime type, and returns
 * null instead when checkDefault is set and the value equals the default.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

/**
 * defaultValue must be a Long: an Int default such as 5 picks getInt, and the Int it returns then
 * fails the Long cast.
 */
internal open class LongPreferenceGetter62(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any, private val checkDefault: Boolean):()->Long? {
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
        // Equality is by value, so with a default of 0L, an unset key and a stored 0L both yield
        // null.
        return if (checkDefault && checkCastAndImplicitOrNull == defaultValue) null as Long? else checkCastAndImplicitOrNull
    }
}
