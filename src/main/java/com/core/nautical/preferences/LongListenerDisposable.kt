/*
 * Unregisters a change listener from its SharedPreferences when this RxJava Cancellable is
 * cancelled, which ends updates for a subscription.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

internal class LongListenerDisposable(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : Disposable {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
