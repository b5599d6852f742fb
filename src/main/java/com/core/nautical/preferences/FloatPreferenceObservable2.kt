/*
 * Turns a Float preference into an RxJava observable source: each subscriber first receives the
 * stored value, then a FloatPreferenceListener emits on every later change, and
 * FloatPreferenceSubscription unregisters it on disposal.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class FloatPreferenceObservable2<T : Any> constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : i_2<T> {
    override fun subscribe(it: h_2<T>) {
        val listener = FloatPreferenceListener<T>(
            key,
            it,
            preferences,
            defaultValue
        )

        // Reading before registering means an unsupported default throws before a listener is
        // attached.
        val newValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float

        it.onNext(newValue as T)
        // Changes made after this call reach the listener.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(FloatPreferenceSubscription(preferences, listener)
        )
    }
}
