/*
 * Supplies an RxJava observable source for a String preference. Every subscriber first receives
 * the value stored now, then one emission per later change through its own
 * StringPreferenceListener. The emitter's cancellable, a StringPreferenceSubscription, unregisters
 * that listener when the subscription is disposed, so listeners do not pile up on the preferences
 * across subscriptions.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

class StringPreferenceObservable8<T : Any>(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any) : ObservableOnSubscribe<T> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(it: Emitter<T>) {
        val listener = StringPreferenceListener(key, it as Emitter<String>, preferences, defaultValue)
        val initialValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
        // The initial value is sent before registration, so the subscriber's first item is the
        // current state.
        it.onNext(initialValue as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(StringPreferenceSubscription(preferences, listener))
    }
}
