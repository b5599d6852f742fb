/*
 * Supplies the subscribe step for an RxJava Observable over one preference. The stored value is
 * emitted straight away, and then a DoublePreferenceListener on the same emitter pushes each later
 * change of the key. A ListenerSubscription holding that listener unregisters it when the
 * subscriber disposes, so each listener lives exactly as long as its subscription.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as ValueEmitter
import io.reactivex.ObservableOnSubscribe as ValueSource
import prefs.getDouble

/**
 * A [ValueSource] implementation that emits the current value of the preference on subscription
 * and then attaches a preference change listener for further updates
 */
internal class DoublePreferenceObservable3<T : Any>(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any) : ValueSource<T> {

    /**
     * Runs once per subscriber, so each subscription gets its own listener and its own first
     * emission.
     */
    @Suppress("UNCHECKED_CAST") override fun subscribe(emitter: ValueEmitter<T>) {
        //first emit the current value
        val sharedPreferenceListener = DoublePreferenceListener<T>(key, emitter, preferences, defaultValue)
        // As in the listener, the getter follows the runtime type of defaultValue, and the value
        // is cast to Double and then T. A non-Double default therefore fails on the cast.
        emitter.onNext(when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.java.kotlin.qualifiedName}")
        } as Double as T)
        // Registered only after the first onNext, so the subscriber sees the stored value before
        // any change notification.
        preferences.registerOnSharedPreferenceChangeListener(sharedPreferenceListener)
        // Ties the listener to the subscription's lifetime. Without this cancel action, the
        // listener would stay registered on preferences after the subscriber is gone.
        emitter.setCancellable(ListenerSubscription(preferences, sharedPreferenceListener))
    }
}
