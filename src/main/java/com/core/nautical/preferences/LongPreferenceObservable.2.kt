/*
 * Observable source for one Long preference key that emits the current value when subscribed, then
 * registers LongPreferenceChangeListenerCopy for later updates. It passes LongListenerRemoverCopy
 * as the cancellable, so ending the subscription runs that remover with the same listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

internal class LongPreferenceObservable(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : ObservableOnSubscribe<Long> {

    override fun subscribe(it: ObservableEmitter<Long>) {
        // A fresh listener is created for each subscription and bound to this emitter.
        val listener = LongPreferenceChangeListenerCopy(key, it, preferences, defaultValue)
        val value: Any? = when(defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        }
        // The initial emission comes before registration, so subscribers receive the stored value
        // or the default at once.
        it.onNext(value as Long)

        preferences.registerOnSharedPreferenceChangeListener(listener)

        // The remover gets both the preferences and the exact listener registered above, so it can
        // act on that one registration.
        it.setCancellable(LongListenerRemoverCopy(preferences, listener))
    }
}
