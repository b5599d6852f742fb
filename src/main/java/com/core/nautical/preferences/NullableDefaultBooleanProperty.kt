/*
 * Exposes a preference as a Boolean? property in which null can stand for the default. With
 * removeDefault set, a read equal to defaultValue returns null, and writing null stores
 * defaultValue, so null round-trips through the stored default. On both paths the stored type
 * follows the runtime type of defaultValue.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class NullableDefaultBooleanProperty(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any,
  private val removeDefault: Boolean
): ReadWriteProperty<Any?, Boolean?> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
    // The cast accepts only a Boolean, so a missing key under a Boolean default reads as that
    // default.
    val value = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
    } as Boolean
    // With defaultValue false and removeDefault true, a stored false reads as null and a stored
    // true as true; with removeDefault false both come back as stored.
    return if (removeDefault && value == defaultValue) {
      null
    } else {
      value
    }
  }

  /**
   * A non-null value always matches the Boolean branch and goes through putBoolean; only null
   * falls back to the type of defaultValue.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
    // A null value stores the default
    when (val newValue = value ?: defaultValue) {
      is Int -> preferences.putInt(key, newValue)
      is Long -> preferences.putLong(key, newValue)
      is Float -> preferences.putFloat(key, newValue)
      is Double -> preferences.putDouble(key, newValue)
      is Boolean -> preferences.putBoolean(key, newValue)
      is String -> preferences.putString(key, newValue)
      else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
    }
  }
}
