/*
 * Reads one preference key as a Boolean, choosing the typed read from the default's runtime type,
 * and can turn a result equal to the default into null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

class PreferenceBooleanNullableGetter34(
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: Any?,
	private val nullIfDefault: Boolean
) : () -> Boolean? {
	/**
	 * Example: with default false and nullIfDefault true, a stored false or a missing key gives
	 * null, and a stored true gives true.
	 */
	override operator fun invoke(): Boolean? {
		val value = when (defaultValue) {
			is Int -> preferences.getInt(key, defaultValue)
			is Long -> preferences.getLong(key, defaultValue)
			is Float -> preferences.getFloat(key, defaultValue)
			is Double -> preferences.getDouble(key, defaultValue)
			is Boolean -> preferences.getBoolean(key, defaultValue)
			is String -> preferences.getString(key, defaultValue)
			else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
		} as Boolean
		// A stored value equal to the default is reported as null when requested
		return if (nullIfDefault && value == defaultValue) null else value
	}
}
