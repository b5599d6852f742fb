/*
 * Writes a preference through a function object. The put extension is chosen from the value's
 * runtime type, so the type written follows the argument, whatever the class name says.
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

internal class PreferenceLongSetter207(
  private val preferences: SharedPreferences,
  private val key: String
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    // Each branch writes under the same key. A null or unsupported value throws TypeCastException
    // whose message always names Long.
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
