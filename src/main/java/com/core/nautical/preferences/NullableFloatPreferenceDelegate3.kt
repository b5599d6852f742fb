/*
 * Backs a nullable Float property with one SharedPreferences key, choosing the getter and setter
 * from runtime types. Null round-trips through the default: writing null stores defaultValue, and
 * when ignoreDefault is set, any read equal to defaultValue returns null.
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

class NullableFloatPreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any,
  private val ignoreDefault: Boolean
) : ReadWriteProperty<Any?, Float?> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): Float? {
    // The result is cast to Float, so defaultValue is expected to be a Float.
    val value = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Float::class.qualifiedName}")
    } as Float

    // Example with defaultValue 1.5f and ignoreDefault true: a stored 1.5f reads as null, and a
    // stored 2f reads as 2f.
    if (ignoreDefault && value == defaultValue) {
      return null
    }

    return value
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float?) {
    val finalValue = value ?: defaultValue

    // The write is dispatched on the runtime type of finalValue, so a null value follows the type
    // of defaultValue.
    when (finalValue) {
      is Int -> preferences.putInt(key, finalValue)
      is Long -> preferences.putLong(key, finalValue)
      is Float -> preferences.putFloat(key, finalValue)
      is Double -> preferences.putDouble(key, finalValue)
      is Boolean -> preferences.putBoolean(key, finalValue)
      is String -> preferences.putString(key, finalValue)
      else -> throw TypeCastException("Unsupported type: ${Float::class.qualifiedName}")
    }
  }
}
