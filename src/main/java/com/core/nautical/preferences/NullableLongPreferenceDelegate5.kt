/*
 * Backs a nullable Long property with one SharedPreferences key, reading through the getter picked
 * by the runtime type of defaultValue and casting to Long. Null and the default are treated as one
 * state: null writes store the default, and with ignoreDefault, reads of the default return null.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class NullableLongPreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any,
  private val ignoreDefault: Boolean
) : ReadWriteProperty<Any?, Long?> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
    val value = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    } as Long

    // With defaultValue -1L and ignoreDefault true, a stored -1L reads as null; without
    // ignoreDefault it reads as -1L.
    if (ignoreDefault && value == defaultValue) {
      return null
    }

    return value
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
    // Null is replaced by defaultValue before writing, so every write passes a non-null value.
    val finalValue = value ?: defaultValue

    when (finalValue) {
      is Int -> preferences.putInt(key, finalValue)
      is Long -> preferences.putLong(key, finalValue)
      is Float -> preferences.putFloat(key, finalValue)
      is Double -> preferences.putDouble(key, finalValue)
      is Boolean -> preferences.putBoolean(key, finalValue)
      is String -> preferences.putString(key, finalValue)
      else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
    }
  }
}
