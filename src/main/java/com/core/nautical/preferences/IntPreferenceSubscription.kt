/*
 * Undoes a listener registration when RxJava cancels the emitter it was set on through
 * setCancellable. The type is RxJava's Cancellable imported under the name Disposable, and cancel
 * only unregisters the stored listener from the stored preferences.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class IntPreferenceSubscription(prefs: SharedPreferences, listener: SharedPreferences.OnSharedPreferenceChangeListener) : Disposable {
    private val prefs: SharedPreferences = prefs
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener = listener

    override fun cancel() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
