/*
 * Cancellable that unregisters a single change listener from the preferences, used as the cancel
 * action of a String preference subscription.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

internal class StringPreferenceDisposable(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : Disposable {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
