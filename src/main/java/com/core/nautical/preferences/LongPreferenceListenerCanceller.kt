/*
 * Removes one given listener from a SharedPreferences instance when RxJava cancels the emission it
 * was set on.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as c_2

internal class LongPreferenceListenerCanceller(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : c_2 {

    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
