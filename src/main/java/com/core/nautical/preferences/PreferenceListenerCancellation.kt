/*
 * Removes a change listener from its SharedPreferences when cancel is called, through RxJava's
 * Cancellable interface.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

/** @suppress */
class PreferenceListenerCancellation(private val preferences: SharedPreferences, private val listener: SharedPreferences.OnSharedPreferenceChangeListener): c_2 {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
