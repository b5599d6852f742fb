/*
 * Returns one preference as a Long by calling the SharedPreferences getter that matches the
 * default's runtime type and casting the result.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble

internal class PreferenceLongGetter206(
  private val preferences: SharedPreferences,
  private val key: String,
  private val default: Any?
) : () -> Long {

  override fun invoke(): Long {
    // A non-Long default fails the cast. A null default throws TypeCastException from else, with a
    // message that names Long.
    return when (default) {
      is Int -> preferences.getInt(key, default)
      is Long -> preferences.getLong(key, default)
      is Float -> preferences.getFloat(key, default)
      is Double -> preferences.getDouble(key, default)
      is Boolean -> preferences.getBoolean(key, default)
      is String -> preferences.getString(key, default)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    } as Long
  }
}
