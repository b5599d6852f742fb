/*
 * Pushes a preference's new value into an RxJava emitter whenever that one key changes. The value
 * is read back through the captured preferences, not the callback's argument, using a getter
 * chosen by the runtime type of defaultValue, the same choice DoublePreferenceObservable makes for
 * its first value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

class DoublePreferenceListener<T : Any>(
  private val key: String,
  private val emitter: Emitter<T>,
  private val preferences: SharedPreferences,
  private val defaultValue: Any?
): SharedPreferences.OnSharedPreferenceChangeListener {
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
    // A null changedKey never equals the non-null key, so a null key emits nothing.
    if (changedKey == key) {
      val value = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
      } as Double
      // The cast to the erased T is not checked at runtime, so the Double reaches the emitter as
      // it is.
      @Suppress("UNCHECKED_CAST")
      emitter.onNext(value as T)
    }
  }
}
