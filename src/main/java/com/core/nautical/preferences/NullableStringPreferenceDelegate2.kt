/*
 * Backs a nullable String property with one SharedPreferences key, reading through the getter
 * matched to the runtime type of defaultValue and casting to String. A null assignment stores
 * defaultValue, and with ignoreDefault a read equal to defaultValue comes back as null, so the two
 * cannot be told apart.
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

class NullableStringPreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any,
  private val ignoreDefault: Boolean
) : ReadWriteProperty<Any?, String?> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
    val value = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
    } as String

    // Strings compare by content: with defaultValue "auto" and ignoreDefault true, a stored "auto"
    // reads as null while "manual" is returned.
    if (ignoreDefault && value == defaultValue) {
      return null
    }

    return value
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
    val finalValue = value ?: defaultValue

    // Dispatch uses the runtime type of finalValue; for a non-null String value this is always
    // putString.
    when (finalValue) {
      is Int -> preferences.putInt(key, finalValue)
      is Long -> preferences.putLong(key, finalValue)
      is Float -> preferences.putFloat(key, finalValue)
      is Double -> preferences.putDouble(key, finalValue)
      is Boolean -> preferences.putBoolean(key, finalValue)
      is String -> preferences.putString(key, finalValue)
      else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
    }
  }
}
