/*
 * Reads one preference as a Boolean. The default's runtime type chooses the typed getter, and
 * whatever that getter returns is cast to Boolean.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

/**
 * defaultValue does two jobs: its runtime type picks the getter, and its value is returned when
 * the key has no entry.
 */
@PublishedApi
internal class BooleanGetter318 @PublishedApi internal constructor(
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: Any): () -> Boolean{
	/**
	 * With default true and no stored entry, getBoolean yields true. A default of any type not
	 * matched below throws TypeCastException and no read happens.
	 */
	override fun invoke(): Boolean = when (defaultValue) {
		is Int -> preferences.getInt(key, defaultValue)
		is Long -> preferences.getLong(key, defaultValue)
		is Float -> preferences.getFloat(key, defaultValue)
		is Double -> preferences.getDouble(key, defaultValue)
		is Boolean -> preferences.getBoolean(key, defaultValue)
		is String -> preferences.getString(key, defaultValue)
		else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
	} as Boolean
}
