/*
 * Reads one preference as a Boolean, returning null instead of the value when nullIfDefault is set
 * and the value equals the default. That includes the case where no entry exists.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

/**
 * defaultValue both selects the getter by runtime type and serves as the reference value for the
 * null check.
 */
@PublishedApi
internal class BooleanGetterNullIfDefault321 @PublishedApi internal constructor(
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: Any,
	private val nullIfDefault: Boolean
): () -> Boolean? {
	/**
	 * The typed read is chosen from the default's runtime type, and the result is cast to Boolean
	 * before it is compared.
	 */
	override fun invoke(): Boolean? =
		when (defaultValue) {
			is Int -> preferences.getInt(key, defaultValue)
			is Long -> preferences.getLong(key, defaultValue)
			is Float -> preferences.getFloat(key, defaultValue)
			is Double -> preferences.getDouble(key, defaultValue)
			is Boolean -> preferences.getBoolean(key, defaultValue)
			is String -> preferences.getString(key, defaultValue)
			else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
		}.let { it as Boolean }.let {
			// For example, with default true, nullIfDefault true and a stored true, the result is
			// null. With nullIfDefault false, true is returned as read.
			if (nullIfDefault && it == defaultValue)
				null
			else
				it
		}
}
