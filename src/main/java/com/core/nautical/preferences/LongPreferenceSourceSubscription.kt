/*
 * Removes the listener from its SharedPreferences on cancel; LongPreferenceSource sets it as the
 * emitter's cancellable, so disposal stops further change emissions.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

class LongPreferenceSourceSubscription(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : c_2 {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
