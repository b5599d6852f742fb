/*
 * Exposes one Int-typed preference key as an RxJava ObservableOnSubscribe. Each subscriber gets
 * the current stored value first, then one emission per change reported through an
 * IntPreferenceListener. Every subscribe call creates its own listener. setCancellable hands
 * IntPreferenceSubscription to the emitter, so disposing that subscription unregisters exactly
 * that listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

class IntPreferenceObservable<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ObservableOnSubscribe<T> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(it: Emitter<T>) {
        val listener = IntPreferenceListener(key, it as Emitter<Int>, preferences, defaultValue)
        val initialValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Int::class.simpleName}")
        } as Int
        it.onNext(initialValue as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Without this, the listener would stay registered on preferences after the subscriber
        // disposes.
        it.setCancellable(IntPreferenceSubscription(preferences, listener))
    }
}
