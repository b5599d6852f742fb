/*
 * Cancellable that unregisters one change listener from the preferences; a subscription's
 * setCancellable receives it, so disposal stops further change callbacks for that listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

internal class LongPreferenceFlowDisposable(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : Disposable {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
