/*
 * Writes one preference through a function object, substituting the default for a null value. The
 * resulting value's runtime type chooses the put extension, so the written type follows the value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal class PreferenceLongSetterWithDefault189(
  private val preferences: SharedPreferences,
  private val key: String,
  private val default: Any?
) : (Any?) -> Unit {

  /**
   * Example: invoke(null) with default 5L calls putLong(key, 5L); invoke(3) calls putInt(key, 3).
   * If both value and default are null, or the type is unsupported, else throws TypeCastException.
   */
  override fun invoke(value: Any?) {
    // A null value stores the default instead
    when (val temp = value ?: default) {
      is Int -> preferences.putInt(key, temp)
      is Long -> preferences.putLong(key, temp)
      is Float -> preferences.putFloat(key, temp)
      is Double -> preferences.putDouble(key, temp)
      is Boolean -> preferences.putBoolean(key, temp)
      is String -> preferences.putString(key, temp)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    }
  }
}
