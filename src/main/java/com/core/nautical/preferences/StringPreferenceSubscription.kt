/*
 * Cancellable paired with StringPreferenceObservable8. Its cancel unregisters the listener that
 * subscribe registered, using the same preferences instance it was registered on.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class StringPreferenceSubscription(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : Disposable {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
