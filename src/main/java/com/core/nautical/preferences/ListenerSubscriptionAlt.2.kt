/*
 * Cancellable handed to the emitter in GenericStringPreferenceObservable. Its cancel unregisters
 * that subscription's listener from the preferences instance it was registered on.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class ListenerSubscriptionAlt(private val preferences: SharedPreferences, private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : Disposable {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
