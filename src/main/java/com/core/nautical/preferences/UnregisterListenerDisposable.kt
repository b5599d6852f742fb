/*
 * Unregisters one preference change listener when RxJava cancels the emission it was attached to
 * through setCancellable, ending that subscription's updates.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class UnregisterListenerDisposable(
  private val preferences: SharedPreferences,
  private val listener: SharedPreferences.OnSharedPreferenceChangeListener
): Disposable {
  override fun cancel() {
    preferences.unregisterOnSharedPreferenceChangeListener(listener)
  }
}
