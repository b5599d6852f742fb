/*
 * Writes one preference key through the put extension that matches the value's runtime type, and
 * substitutes the configured default when given null. invoke forwards to put.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class PreferenceValueSetter35(
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: Any?
) : (Any?) -> Unit {
	override operator fun invoke(value: Any?) {
		put(value)
	}
	
	/**
	 * Example: with default false, put(null) writes false through putBoolean. If both the value
	 * and the default are null, or the type is unsupported, TypeCastException is thrown and
	 * nothing is written.
	 */
	fun put(value: Any?) {
		// A null value stores the default instead
		when (val newValue = value ?: defaultValue) {
			is Int -> preferences.putInt(key, newValue)
			is Long -> preferences.putLong(key, newValue)
			is Float -> preferences.putFloat(key, newValue)
			is Double -> preferences.putDouble(key, newValue)
			is Boolean -> preferences.putBoolean(key, newValue)
			is String -> preferences.putString(key, newValue)
			else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
		}
	}
}
