/*
 * Backs a Float property with a SharedPreferences entry under key. Reads pick the getter from the
 * runtime type of defaultValue and cast the result to Float, so defaultValue is expected to be a
 * Float; for example, a default of 1.5f reads through getFloat. Writes box the Float as Any and
 * pass it through the same type switch to the imported prefs put extensions.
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

class FloatPreferenceDelegate(

  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any
) : ReadWriteProperty<Any?, Float> {

  override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
    val result = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
    }

    return result as Float
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
    // Boxing to Any lets the when test runtime types. A Float value always takes the putFloat
    // branch, so the stored entry has the type that getFloat reads back in getValue.
    when (val newValue: Any = value) {
      is Int -> preferences.putInt(key, newValue)
      is Long -> preferences.putLong(key, newValue)
      is Float -> preferences.putFloat(key, newValue)
      is Double -> preferences.putDouble(key, newValue)
      is Boolean -> preferences.putBoolean(key, newValue)
      is String -> preferences.putString(key, newValue)
      else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
    }
  }

}
