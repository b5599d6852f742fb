package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable as CancelAction

/**
 * A [CancelAction] implementation that removes a preference change listener when cancelled
 *
 * @param preferences The shared preferences object
 * @param listener The [OnSharedPreferenceChangeListener] which is to be removed from [SharedPreferences] upon cancellation
 * @see CancelAction
 * @see DoublePreferenceObservable3
 */
internal class ListenerSubscription(private val preferences: SharedPreferences, private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : CancelAction {
    /**
     * Unregistering needs the same listener instance that was registered; afterwards that listener
     * receives no further changes.
     */
    override fun cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
