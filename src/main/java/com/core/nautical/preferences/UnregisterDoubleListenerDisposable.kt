/*
 * Wraps SharedPreferences listener unregistration as an RxJava Cancellable, so ending a
 * subscription removes the listener it was built with.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class UnregisterDoubleListenerDisposable(
  private val preferences: SharedPreferences,
  private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : Disposable {
  override fun cancel() = preferences.unregisterOnSharedPreferenceChangeListener(listener)
}
