/*
 * Holds a SharedPreferences instance and the listener registered on it. RxJava runs cancel() on
 * disposal, which unregisters that listener so no more values arrive.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

internal class LongListenerSubscription(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
): Disposable {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

}
