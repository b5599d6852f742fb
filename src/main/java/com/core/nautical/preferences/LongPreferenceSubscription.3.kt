/*
 * Set by LongPreferenceFlow as the emitter's cancellable, it unregisters the flow's listener when
 * the stream is disposed or terminates.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class LongPreferenceSubscription(private val preferences: SharedPreferences,
                                 private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : Disposable {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
