/*
 * Reads one Boolean preference through a function object. invoke picks the SharedPreferences
 * getter from the runtime type of the default and casts the result to Boolean. With reset true, a
 * value equal to the default becomes null, so an absent key, which the getter answers with the
 * default, also reads as null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class PreferenceBooleanOrNullGetter20(
  private val preferences: SharedPreferences,
  private val key: String,
  private val default: Any?,
  private val reset: Boolean
) : () -> Boolean? {

  override fun invoke(): Boolean? {
    // Only a Boolean default gets past the cast; other supported types throw at the cast. A null
    // default reaches else and throws TypeCastException.
    val retrieve = when (default) {
      is Int -> preferences.getInt(key, default)
      is Long -> preferences.getLong(key, default)
      is Float -> preferences.getFloat(key, default)
      is Double -> preferences.getDouble(key, default)
      is Boolean -> preferences.getBoolean(key, default)
      is String -> preferences.getString(key, default)
      else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
    } as Boolean

    // With reset set, a value equal to the default is reported as null
    return when {
      reset -> {
        // Example: with default false, a stored false gives null and a stored true gives true.
        if (retrieve == default) {
          null
        } else {
          retrieve
        }
      }
      else -> {
        retrieve
      }
    }
  }
}
