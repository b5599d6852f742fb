/*
 * Maps a non-null Double property onto one SharedPreferences key, reading through the getter
 * matched to the type of defaultValue and always writing a double.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putDouble

/**
 * Delegate for a [Double] field so it can be accessed like a regular property.
 */
class DoublePreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any
) : ReadWriteProperty<Any?, Double> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): Double {
    // getDouble comes from the prefs extensions; the result is cast to Double, so reads succeed
    // only when defaultValue is a Double.
    return when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Double::class.qualifiedName}")
    } as Double
  }

  /**
   * There is no default handling here: each assignment writes the value as given.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
    preferences.putDouble(key, value)
  }
}
