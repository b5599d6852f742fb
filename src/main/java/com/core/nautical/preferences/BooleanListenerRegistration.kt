/*
 * Detaches a change listener from its preferences when cancelled. The Boolean observable installs
 * it on the emitter, so disposing the subscription stops further emissions.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class BooleanListenerRegistration(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener)
    : Disposable {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
