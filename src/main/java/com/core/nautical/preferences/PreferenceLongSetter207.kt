package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal class PreferenceLongSetter207(
  private val preferences: SharedPreferences,
  private val key: String
) : (Any?) -> Unit {

  /**
   * Without a default, null reaches the else branch and throws. Each value uses the put for its
   * runtime type, e.g. 5 is stored as an Int.
   */
  override fun invoke(value: Any?) {
    when (value) {
      is Int -> putInt(preferences, key, value)
      is Long -> putLong(preferences, key, value)
      is Float -> putFloat(preferences, key, value)
      is Double -> putDouble(preferences, key, value)
      is Boolean -> putBoolean(preferences, key, value)
      is String -> putString(preferences, key, value)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    }
  }
}
