/*
 * Writes one preference through a function object. invoke picks the put extension that matches the
 * value's runtime type, so any of six types is written under the same key, not only Long.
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

internal class PreferenceLongSetter193(
  private val preferences: SharedPreferences,
  private val key: String
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    // A null or unsupported value reaches else and throws TypeCastException; the message names
    // Long whatever the value's type.
    when (value) {
      is Int -> preferences.putInt(key, value)
      is Long -> preferences.putLong(key, value)
      is Float -> preferences.putFloat(key, value)
      is Double -> preferences.putDouble(key, value)
      is Boolean -> preferences.putBoolean(key, value)
      is String -> preferences.putString(key, value)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    }
  }
}
