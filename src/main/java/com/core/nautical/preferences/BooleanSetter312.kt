/*
 * Writes one preference under a fixed key. The put extension is chosen by the runtime type of the
 * value handed to invoke.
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
 * Only the key is held here, so the type is decided per call rather than at construction.
 */
@PublishedApi
internal class BooleanSetter312 @PublishedApi internal constructor(
	private val preferences: SharedPreferences,
	private val key: String): (Any?) -> Unit {
	/**
	 * Each arm ends in let {} so that every arm yields Unit and the when fits the (Any?) -> Unit
	 * signature. A null value or an unlisted type throws TypeCastException and nothing is written.
	 */
	override fun invoke(value: Any?) = when (value) {
		is Int -> preferences.putInt(key, value).let {}
		is Long -> preferences.putLong(key, value).let {}
		is Float -> preferences.putFloat(key, value).let {}
		is Double -> preferences.putDouble(key, value).let {}
		is Boolean -> preferences.putBoolean(key, value).let {}
		is String -> preferences.putString(key, value).let {}
		else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
	}
}
