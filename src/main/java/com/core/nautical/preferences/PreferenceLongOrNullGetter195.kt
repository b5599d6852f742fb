/*
 * Returns a Long preference, or null when reset is on and the value matches the default. The
 * getter is picked by the default's runtime type and cast to Long. Because an absent key yields
 * the default, it also reads as null under reset.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class PreferenceLongOrNullGetter195(
  private val preferences: SharedPreferences,
  private val key: String,
  private val default: Any?,
  private val reset: Boolean
) : () -> Long? {

  override fun invoke(): Long? {
    // A non-Long default fails the cast, and a null default throws TypeCastException naming Long.
    val value = when (default) {
      is Int -> preferences.getInt(key, default)
      is Long -> preferences.getLong(key, default)
      is Float -> preferences.getFloat(key, default)
      is Double -> preferences.getDouble(key, default)
      is Boolean -> preferences.getBoolean(key, default)
      is String -> preferences.getString(key, default)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    } as Long
    // With reset set, a value equal to the default is reported as null
    return when {
      reset -> {
        // Example: default 10L and stored 10L give null; stored 3L gives 3L. Without reset, both
        // come back as stored.
        if (value == default) {
          null
        } else {
          value
        }
      }
      else -> {
        value
      }
    }
  }
}
