/*
 * Backs a nullable Boolean property with a SharedPreferences entry. A write of null stores
 * defaultValue, and a read can map the default back to null. Both directions pick a getter or put
 * extension from the runtime type of the value, and reads cast the result to Boolean, so
 * defaultValue is expected to be a Boolean.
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

class NullableBooleanPreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any,
  private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Boolean?> {

  override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
    // Example with defaultValue false and nullIfDefault true: a stored true reads as true, while a
    // stored false or a missing key reads as null.
    val value = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
    } as Boolean
    // A stored value equal to the default reads as null when nullIfDefault is set
    return if (nullIfDefault && value == defaultValue) null else value
  }

  /**
   * Under nullIfDefault, writing null and writing a value equal to the default store the same
   * entry, so both read back as null.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
    // Writing null stores the default value
    when (val newValue = value ?: defaultValue) {
      is Int -> preferences.putInt(key, newValue)
      is Long -> preferences.putLong(key, newValue)
      is Float -> preferences.putFloat(key, newValue)
      is Double -> preferences.putDouble(key, newValue)
      is Boolean -> preferences.putBoolean(key, newValue)
      is String -> preferences.putString(key, newValue)
      else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
    }
  }

}
