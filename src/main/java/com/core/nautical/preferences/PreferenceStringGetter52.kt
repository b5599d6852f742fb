/*
 * Reads one preference key as a String, choosing the typed SharedPreferences read from the runtime
 * type of the default value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class PreferenceStringGetter52(
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: Any?
) : () -> String {
	/**
	 * The default picks the branch: a default of "knots" calls getString(key, "knots"). A null
	 * default matches no branch and throws TypeCastException.
	 */
	override operator fun invoke(): String {
		return when (defaultValue) {
			is Int -> preferences.getInt(key, defaultValue)
			is Long -> preferences.getLong(key, defaultValue)
			is Float -> preferences.getFloat(key, defaultValue)
			is Double -> preferences.getDouble(key, defaultValue)
			is Boolean -> preferences.getBoolean(key, defaultValue)
			is String -> preferences.getString(key, defaultValue)
			else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
		} as String
	}
}
