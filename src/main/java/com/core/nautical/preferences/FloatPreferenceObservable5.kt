/*
 * Exposes one SharedPreferences key as an RxJava stream of Floats. Subscribing emits the value
 * stored now, then registers a listener that emits the fresh value whenever that key changes. The
 * emitter receives a Cancellable that removes the listener once the subscription is disposed. Both
 * nested classes read the same preferences, key and defaultValue, choosing the typed getter by
 * defaultValue's runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import io.reactivex.functions.Cancellable as c_2
import prefs.getDouble

class FloatPreferenceObservable5(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : i_2<Float> {
    // Emits the current value, then every later change of the key until cancelled.
    override fun subscribe(emitter: h_2<Float>) {
        val listener = FloatPreferenceListener(key, emitter, preferences, defaultValue)
        // For the Float cast to pass, defaultValue must be a Float, such as 0.5f read through
        // getFloat. A null or unsupported default throws TypeCastException here, before any
        // listener is registered.
        emitter.onNext(
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
            } as Float
        )
        // Registration comes after the initial emission, and setCancellable ties removal of the
        // listener to disposal of the emitter.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable(FloatListenerDisposable(preferences, listener))
    }

    private class FloatPreferenceListener(
        private val key: String,
        private val emitter: h_2<Float>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any?
    ) : SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Called for each changed key; only the subscribed key causes an emission. The value is
         * read again from the captured preferences.
         */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
            if (changedKey == key) emitter.onNext(
                when (defaultValue) {
                    is Int -> preferences.getInt(key, defaultValue)
                    is Long -> preferences.getLong(key, defaultValue)
                    is Float -> preferences.getFloat(key, defaultValue)
                    is Double -> preferences.getDouble(key, defaultValue)
                    is Boolean -> preferences.getBoolean(key, defaultValue)
                    is String -> preferences.getString(key, defaultValue)
                    else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
                } as Float
            )
        }
    }

    /**
     * Removes the listener when RxJava cancels the stream, so the preferences object stops
     * notifying it.
     */
    private class FloatListenerDisposable(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) : c_2 {
        override fun cancel() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
