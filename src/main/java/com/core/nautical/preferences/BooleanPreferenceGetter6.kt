/*
 * Reads one SharedPreferences entry as a Boolean, choosing the typed getter from the runtime type
 * of defaultValue, and can map a stored value equal to the default to null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

/**
 * Can be called as a plain function; defaultValue must be a Boolean, or the value read fails the
 * Boolean cast and throws.
 */
internal open class BooleanPreferenceGetter6(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any, private val checkDefault: Boolean):()->Boolean? {
    override fun invoke(): Boolean? {
        val stored: Any? = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
        var checkCastAndImplicitOrNull = stored as Boolean
        // With checkDefault set and a default of false, an unset key and a stored false both give
        // null, so the two cases look the same to the caller.
        return if (checkDefault && checkCastAndImplicitOrNull == defaultValue) null as Boolean? else checkCastAndImplicitOrNull
    }
}
