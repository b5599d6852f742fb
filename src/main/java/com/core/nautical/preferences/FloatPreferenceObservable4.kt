/*
 * Turns one SharedPreferences key into an RxJava Observable source. Each subscription emits the
 * current value first, then registers a change listener for later values. It also hands the
 * emitter a Cancellable that unregisters that listener. Values are read with the getter chosen by
 * the runtime type of default and cast to Float, then to T.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class FloatPreferenceObservable<T : Any?>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: Any?
) : i_2<T> {

    override fun subscribe(it: h_2<T>) {
        // Each subscriber gets its own listener, so disposing one subscription unregisters only
        // that listener.
        FloatPreferenceChangeListener(key, it, preferences, default).let { listener ->
            @Suppress("UNCHECKED_CAST")
            it.onNext(when (default) {
                is Int -> preferences.getInt(key, default)
                is Long -> preferences.getLong(key, default)
                is Float -> preferences.getFloat(key, default)
                is Double -> preferences.getDouble(key, default)
                is Boolean -> preferences.getBoolean(key, default)
                is String -> preferences.getString(key, default as? String)
                else -> throw TypeCastException("Unsupported type: ${Float::class.qualifiedName}")
            } as Float as T)

            // Registration comes after the first emission, so a subscriber sees the current value
            // first; a change made between that read and this call is not emitted.
            preferences.registerOnSharedPreferenceChangeListener(listener)

            // Without this step the listener would stay registered after the subscription is
            // disposed.
            it.setCancellable(FloatPreferenceListenerDisposable(preferences, listener))
        }
    }
}
