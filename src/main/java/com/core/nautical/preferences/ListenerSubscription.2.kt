/*
 * Unregisters a preference change listener when an RxJava emitter is cancelled.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class ListenerSubscription(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : Disposable {
    override fun cancel() {
        // Removes exactly the listener passed at construction.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
