/*
 * Removes a SharedPreferences listener registration when the RxJava emitter it is attached to is
 * cancelled or disposed.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

class PreferenceChangeSubscription(private val preferences: SharedPreferences,
                                   private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : c_2 {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
