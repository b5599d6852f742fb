/*
 * Reads the preference under one fixed key and returns it as Long?. The runtime type of
 * defaultValue chooses which typed get call is made, and defaultValue is also what that call
 * returns when the key is absent.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

public class PreferenceGetterC (private val preferences : SharedPreferences, private val key : String, private val defaultValue : Any?) : () -> Long? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Long? = when {
        // A null defaultValue matches no is-check, so the else branch throws TypeCastException
        // without touching preferences.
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
    } as Long
}
