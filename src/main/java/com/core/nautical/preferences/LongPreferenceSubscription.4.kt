package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class LongPreferenceSubscription(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : Disposable {
    override fun cancel() {
        // Must receive the same listener instance that was registered, or nothing is removed.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
