/*
 * Writes one preference through a function object. A null argument is replaced by the default, and
 * the put extension is chosen from the runtime type of whichever value remains.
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

internal class PreferenceLongSetterWithDefault203(
  private val preferences: SharedPreferences,
  private val key: String,
  private val default: Any?
) : (Any?) -> Unit {

  /**
   * Example: with default 1L, invoke(null) calls putLong(key, 1L) and invoke("x") calls putString.
   * A null value and a null default reach else and throw TypeCastException.
   */
  override fun invoke(value: Any?) {
    // A null value stores the default instead
    when (val store = value ?: default) {
      is Int -> preferences.putInt(key, store)
      is Long -> preferences.putLong(key, store)
      is Float -> preferences.putFloat(key, store)
      is Double -> preferences.putDouble(key, store)
      is Boolean -> preferences.putBoolean(key, store)
      is String -> preferences.putString(key, store)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    }
  }
}
