/*
 * Backs a Long property with a SharedPreferences entry under key. getValue picks the getter from
 * the runtime type of defaultValue and casts the result to Long, so a Long defaultValue is what
 * lets the read succeed; for example, a default of 0L reads through getLong. setValue boxes the
 * Long as Any and passes it through the same type switch to the imported prefs put extensions.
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

class IntPreferenceDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any
) : ReadWriteProperty<Any?, Long> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
    val result = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
    }

    return result as Long
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
    // A boxed Long always matches the Long branch and is stored with putLong, the type that
    // getLong reads back in getValue.
    when (val newValue: Any = value) {
      is Int -> preferences.putInt(key, newValue)
      is Long -> preferences.putLong(key, newValue)
      is Float -> preferences.putFloat(key, newValue)
      is Double -> preferences.putDouble(key, newValue)
      is Boolean -> preferences.putBoolean(key, newValue)
      is String -> preferences.putString(key, newValue)
      else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
    }
  }
}
