/*
 * Ties a change listener's lifetime to RxJava cancellation: calling cancel removes that listener
 * from the preferences passed in, and cancelling leaves both references held.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

/**
 * Unregisters [listener] from [preferences] when cancelled.
 */
class PreferenceListenerRegistration(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : c_2 {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
