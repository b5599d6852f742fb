/*
 * Maps a non-null String property onto one SharedPreferences key, reading with the getter matched
 * to the runtime type of defaultValue and writing with putString.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putString

class StringPreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any
) : ReadWriteProperty<Any?, String> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): String {
    // The cast to String means reads succeed only when defaultValue and the stored entry are
    // strings.
    return when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
    } as String
  }

  /**
   * Writes ignore defaultValue and store the given string as is.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
    preferences.putString(key, value)
  }
}
