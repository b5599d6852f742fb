/*
 * Turns one preference key into an RxJava stream of Long. On each subscription it emits the
 * current stored value, then keeps emitting through a LongPreferenceListener until the subscriber
 * disposes.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

internal class LongPreferenceObservable7(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any?
): ObservableOnSubscribe<Long> {

    override fun subscribe(emitter: Emitter<Long>) {
        // Each subscriber gets its own listener, bound to its own emitter.
        val sharedPreferenceListener = LongPreferenceListener(key, emitter, preferences,defaultValue)

        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long

        emitter.onNext(value)
        // Registration happens after the first onNext, so the subscriber's first item is the value
        // read here.
        preferences.registerOnSharedPreferenceChangeListener(sharedPreferenceListener)

        val subscription = LongListenerSubscription(preferences, sharedPreferenceListener)
        // On dispose, RxJava calls the subscription's cancel(), which unregisters the listener
        // added above.
        emitter.setCancellable(subscription)
    }

}
