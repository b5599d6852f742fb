/*
 * Unregisters one change listener from its preferences when RxJava invokes this object as the
 * cancellable of an emitter.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

internal class PreferenceListenerSubscription(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : Disposable {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
