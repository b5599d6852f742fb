/*
 * Pairs a SharedPreferences instance with one change listener. Its cancel, which RxJava runs on
 * disposal, unregisters that listener from that instance.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

class PreferenceListenerRegistration(private val preferences: SharedPreferences,
                                     private val listener: SharedPreferences.OnSharedPreferenceChangeListener)
  : c_2 {

  override fun cancel() {
    preferences.unregisterOnSharedPreferenceChangeListener(listener)
  }
}
