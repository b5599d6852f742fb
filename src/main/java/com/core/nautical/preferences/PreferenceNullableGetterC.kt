/*
 * Reads the preference under one fixed key as Long?. It chooses the typed get call from
 * defaultValue's runtime type and can report a value equal to the default as null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

public class PreferenceNullableGetterC (private val preferences : SharedPreferences, private val key : String, private val defaultValue : Any?, private val nullIfDefault : Boolean) : () -> Long? {
    /**
     * The null-if-default check runs after the read and compares with ==. With nullIfDefault true
     * and default 1L, a stored 1L returns null and a stored 2L returns 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Long? = (when {
        defaultValue is Int -> preferences.getInt(key, defaultValue)
        defaultValue is Long -> preferences.getLong(key, defaultValue)
        defaultValue is Float -> preferences.getFloat(
            key,
            defaultValue
        )
        defaultValue is Double -> preferences.getDouble(key, defaultValue)
        defaultValue is Boolean -> preferences.getBoolean(key, defaultValue)
        defaultValue is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
    } as Long).let { if (nullIfDefault && it == defaultValue) null else it }
}
