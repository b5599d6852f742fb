/*
 * Pushes a preference's new value into an RxJava emitter each time SharedPreferences reports a
 * change to the watched key. The value is reread from the constructor's preferences, not the
 * callback argument. The runtime type of defaultValue picks the getter, and the result is cast to
 * Double and then to T, so a Double defaultValue is what lets the cast succeed.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter

class DoublePreferenceChangeListener<T : Any>(
  private val key: String,
  private val emitter: Emitter<T>,
  private val preferences: SharedPreferences,
  private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

  override fun onSharedPreferenceChanged(
    sharedPreferences: SharedPreferences?,
    key: String?
  ) {
    // Only the watched key is handled, and a null key never matches because this.key is non-null.
    if (key == this.key) {
      val value = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Double::class.java.kotlin.qualifiedName}")
      }
      emitter.onNext(value as Double as T)
    }
  }

}
