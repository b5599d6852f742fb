/*
 * Writes one preference key through the put extension that matches the value's runtime type.
 * invoke forwards to put, so the object works as a function value or by direct call.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class PreferenceValueSetter39(
	private val preferences: SharedPreferences,
	private val key: String
) : (Any?) -> Unit {
	override operator fun invoke(value: Any?) = put(value)
	
	fun put(value: Any?) {
		// Only Int, Long, Float, Double, Boolean and String are accepted. Null or any other type
		// throws TypeCastException before anything is written.
		when (value) {
			is Int -> preferences.putInt(key, value)
			is Long -> preferences.putLong(key, value)
			is Float -> preferences.putFloat(key, value)
			is Double -> preferences.putDouble(key, value)
			is Boolean -> preferences.putBoolean(key, value)
			is String -> preferences.putString(key, value)
			else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
		}
	}
}
