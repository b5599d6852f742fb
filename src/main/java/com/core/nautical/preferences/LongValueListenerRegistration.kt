package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

/**
 * This class is used to unregister a [SharedPreferences.OnSharedPreferenceChangeListener].
 *
 * @param preferences The [SharedPreferences] which contains the [listener].
 * @param listener The listener, which should be unregistered.
 */
internal class LongValueListenerRegistration(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : c_2 {

    /**
     * Unregistering matches the listener instance that was registered. After this call, changes to
     * the key are no longer emitted.
     */
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
