/*
 * Detaches one change listener from its SharedPreferences when an RxJava stream that uses it as
 * its cancellable is disposed.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

/**
 * Unregisters the preference listener when cancelled.
 */
internal class LongPreferenceSubscription(private val preferences: SharedPreferences,
                                          private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : c_2 {

    /**
     * Without this call the listener would stay registered after disposal.
     */
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

}
