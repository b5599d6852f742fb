/*
 * Builds an RxJava observable source for one Long preference key. Each subscribe reads and emits
 * the current value, then registers a change listener that emits again whenever that key changes.
 * It also installs a cancellable that unregisters the listener when the subscription ends.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

internal class LongPreferenceFlow(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : ObservableOnSubscribe<Long> {

    override fun subscribe(it: ObservableEmitter<Long>) {
        // Each subscriber gets its own listener bound to its own emitter.
        val listener = LongPreferenceFlowListener(key, it, preferences, defaultValue)
        val value: Any? = when(defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        }

        // The current value goes out before the listener is registered, so every subscriber starts
        // with a value even if the key never changes.
        it.onNext(value as Long)

        preferences.registerOnSharedPreferenceChangeListener(listener)

        // Cancelling the subscription unregisters exactly this listener, leaving other
        // subscribers' listeners in place.
        it.setCancellable(LongPreferenceFlowDisposable(preferences, listener))
    }
}
