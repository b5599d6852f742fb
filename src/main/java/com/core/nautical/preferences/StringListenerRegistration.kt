/*
 * Unregisters its single listener from the SharedPreferences it was given when the owning
 * emitter's subscription is disposed.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

internal class StringListenerRegistration(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : c_2 {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
