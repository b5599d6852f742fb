/*
 * Backs a nullable Long property with one SharedPreferences key, reading through the getter chosen
 * by the runtime type of defaultValue. Null and the default stand in for each other: a null write
 * stores the default, and with ignoreDefault a read that equals the default returns null.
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

class DefaultAwareLongPreferenceDelegate(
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

    // Example: defaultValue 0L with ignoreDefault true maps a stored 0L to null and a stored 7L to
    // 7L.
    if (ignoreDefault && value == defaultValue) {
      return null
    }

    return value
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
    val finalValue = value ?: defaultValue

    // The put is picked from the runtime type of finalValue, so a null write follows the type of
    // defaultValue.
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
