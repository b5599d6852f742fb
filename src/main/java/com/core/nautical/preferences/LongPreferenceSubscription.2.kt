/*
 * A Cancellable that unregisters one change listener from the SharedPreferences it was registered
 * on, which ends one subscription's emissions.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

class LongPreferenceSubscription(private val prefs: SharedPreferences, val listener: SharedPreferences.OnSharedPreferenceChangeListener) : c_2 {
    override fun cancel() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
