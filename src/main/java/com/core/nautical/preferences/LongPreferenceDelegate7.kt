/*
 * Maps a non-null Long property onto one SharedPreferences key, reading through the getter matched
 * to the runtime type of defaultValue and writing with putLong.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putLong

class LongPreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any
) : ReadWriteProperty<Any?, Long> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
    // The result is cast to Long, so reads succeed only when defaultValue is a Long and the stored
    // entry is a long.
    return when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    } as Long
  }

  /**
   * Writes ignore defaultValue and always store a long.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
    preferences.putLong(key, value)
  }
}
