/*
 * Reads one preference as a String and, when nullIfDefault is set, gives null for any result equal
 * to the default, including a missing entry.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble

/**
 * defaultValue chooses the getter by runtime type and is also the value the result is compared
 * with.
 */
@PublishedApi
internal class StringGetterNullIfDefault328 @PublishedApi internal constructor(
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: Any,
	private val nullIfDefault: Boolean
): () -> String? {
	/**
	 * The typed read follows the default's runtime type, and the result is cast to String before
	 * the equality check.
	 */
	override fun invoke(): String? =
		when (defaultValue) {
			is Int -> preferences.getInt(key, defaultValue)
			is Long -> preferences.getLong(key, defaultValue)
			is Float -> preferences.getFloat(key, defaultValue)
			is Double -> preferences.getDouble(key, defaultValue)
			is Boolean -> preferences.getBoolean(key, defaultValue)
			is String -> preferences.getString(key, defaultValue)
			else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
		}.let { it as String }.let {
			// String equality is by content. With default "a" and nullIfDefault true, a stored "a"
			// gives null while "b" gives "b".
			if (nullIfDefault && it == defaultValue)
				null
			else
				it
		}
}
