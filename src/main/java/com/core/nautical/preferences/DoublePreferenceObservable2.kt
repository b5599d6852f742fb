/*
 * Builds an RxJava observable source for a Double preference: on each subscription it emits the
 * current value, then registers a DoublePreferenceListener for later changes and ties its removal
 * to disposal through DoublePreferenceSubscription.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class DoublePreferenceObservable2<T : Any> constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : i_2<T> {
    override fun subscribe(it: h_2<T>) {
        // One listener per subscriber, bound to that subscriber's emitter.
        val listener = DoublePreferenceListener<T>(
            key,
            it,
            preferences,
            defaultValue
        )
        // The read happens before registration, so an unsupported default throws before any
        // listener is added.
        val newValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        } as Double
        // Emitting first gives every new subscriber the current value at once.
        it.onNext(newValue as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(DoublePreferenceSubscription(preferences, listener)
        )
    }
}
