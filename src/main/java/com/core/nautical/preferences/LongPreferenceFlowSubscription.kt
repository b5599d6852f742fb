/*
 * When RxJava calls cancel, unregisters the listener it holds from the preferences it holds, which
 * ends change callbacks for that stream.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as Disposable

class LongPreferenceFlowSubscription(private val preferences: SharedPreferences,
                                     private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : Disposable {
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
