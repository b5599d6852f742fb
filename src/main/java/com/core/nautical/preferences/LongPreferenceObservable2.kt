/*
 * Emits a preference's current Long value on subscribe and then follows later changes of that key.
 * The getter follows the runtime type of defaultValue, and the result must cast to Long.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

class LongPreferenceObservable2(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any
): ObservableOnSubscribe<Long> {
  override fun subscribe(it: Emitter<Long>) {
    // The listener gets the same key, emitter, preferences and default as the first read.
    val listener = LongPreferenceChangeListener(key, it, preferences, defaultValue)
    // The stored type follows the type of the default value
    val value = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
    } as Long
    // The stored value is emitted before the listener is registered, so a change landing between
    // the two steps is not emitted.
    it.onNext(value)
    preferences.registerOnSharedPreferenceChangeListener(listener)
    // RxJava invokes this canceller when the emitter is disposed or terminates.
    it.setCancellable(LongPreferenceListenerCanceller(preferences, listener))
  }
}
