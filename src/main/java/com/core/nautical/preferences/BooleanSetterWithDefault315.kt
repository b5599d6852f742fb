/*
 * Writes one preference under a fixed key, replacing a null argument with the stored default. The
 * put extension is then chosen by the runtime type of the resulting value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/**
 * defaultValue is non-null, so after the substitution below there is always a value to dispatch
 * on.
 */
@PublishedApi
internal class BooleanSetterWithDefault315 @PublishedApi internal constructor(
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: Any): (Any?) -> Unit {
	/**
	 * Null becomes defaultValue before dispatch, so with default false, invoke(null) writes false
	 * and invoke(true) writes true. A value outside the six listed types still throws
	 * TypeCastException, and let {} keeps each arm Unit.
	 */
	override fun invoke(value: Any?) = (value ?: defaultValue).let { itValue: Any ->
		when (itValue) {
			is Int -> preferences.putInt(key, itValue).let {}
			is Long -> preferences.putLong(key, itValue).let {}
			is Float -> preferences.putFloat(key, itValue).let {}
			is Double -> preferences.putDouble(key, itValue).let {}
			is Boolean -> preferences.putBoolean(key, itValue).let {}
			is String -> preferences.putString(key, itValue).let {}
			else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
		}
	}
}
