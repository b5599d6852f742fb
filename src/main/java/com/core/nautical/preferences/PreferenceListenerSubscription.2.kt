/*
 * Wraps a preference listener in a Cancellable whose cancel unregisters it from the held
 * preferences.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class PreferenceListenerSubscription(
  private val preferences: SharedPreferences,
  private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : Disposable {
  override fun cancel() {
    preferences.unregisterOnSharedPreferenceChangeListener(listener)
  }
}
