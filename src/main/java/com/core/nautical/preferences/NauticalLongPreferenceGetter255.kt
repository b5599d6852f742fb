/*
 * Each invoke reads one fixed SharedPreferences key and returns it as a Long, with the default's
 * runtime type deciding which typed getter is called.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class NauticalLongPreferenceGetter255(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?

    ) : () -> Long {
    /**
     * Only a result that is a Long at runtime passes the final cast; a null default reaches the
     * else branch and throws before any read.
     */
    override fun invoke(): Long = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(
            key,
            defaultValue
        )
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
    } as Long
}
