/*
 * Unregisters a shared-preference change listener when the RxJava emission it belongs to is
 * cancelled, so the preferences object stops calling it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

class FloatPreferenceListenerDisposable(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : c_2 {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
