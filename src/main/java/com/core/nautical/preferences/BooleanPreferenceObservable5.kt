/*
 * Turns one SharedPreferences key into an RxJava stream of Booleans. On subscribe it pushes the
 * value read now and then registers a change listener. That listener re-reads and pushes the value
 * whenever the key changes. The emitter then receives a Cancellable that unregisters the listener
 * on disposal. Each subscription gets its own listener and cancellable, both built from the
 * preferences, key and defaultValue given to the constructor.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import io.reactivex.functions.Cancellable as c_2
import prefs.getDouble

class BooleanPreferenceObservable5(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : i_2<Boolean> {
    // Emits the current value, then every later change of the key until cancelled.
    override fun subscribe(emitter: h_2<Boolean>) {
        // The listener is created first so that the same instance can be both registered and
        // passed to the cancellable for removal.
        val listener = BooleanPreferenceListener(key, emitter, preferences, defaultValue)
        // This first read throws TypeCastException for a null or unsupported defaultValue. The
        // Boolean cast needs a Boolean default. Both failures happen before registration, so no
        // listener is left behind.
        emitter.onNext(
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
            } as Boolean
        )
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Disposal of the subscription triggers the unregistration, after which the preferences
        // object stops calling into this emitter.
        emitter.setCancellable(BooleanListenerDisposable(preferences, listener))
    }

    private class BooleanPreferenceListener(
        private val key: String,
        private val emitter: h_2<Boolean>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any?
    ) : SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Fires for every key changed in the preferences it is registered with. It reads from the
         * captured preferences rather than the sharedPreferences argument.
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
                    else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
                } as Boolean
            )
        }
    }

    /**
     * Wraps the unregistration so that RxJava can run it when the stream ends or is disposed.
     */
    private class BooleanListenerDisposable(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) : c_2 {
        override fun cancel() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
