/*
 * Supplies the subscribe step for an RxJava observable of one Long preference. Each subscription
 * reads the current value with the getter that matches the runtime type of defaultValue and emits
 * it. It then registers a LongPreferenceChangeListener built from the same key, emitter,
 * preferences and defaultValue.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe

class LongPreferenceObservable<T>(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Any
) : ObservableOnSubscribe<T> {

  override fun subscribe(emitter: Emitter<T>) {
    val listener = LongPreferenceChangeListener<T>(key, emitter, preferences, defaultValue)
    val value = when (defaultValue) {
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      is Double -> preferences.getDouble(key, defaultValue)
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is String -> preferences.getString(key, defaultValue)
      else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
    }
    // The current value goes out before the listener is registered, so a subscriber's first item
    // is the stored value or the default.
    emitter.onNext(value as Long as T)
    preferences.registerOnSharedPreferenceChangeListener(listener)
    // RxJava calls this cancellable when the subscription is disposed, and it gets the same
    // listener instance that was registered.
    emitter.setCancellable(
        UnregisterLongListenerDisposable(
            preferences, listener))
  }

}
