/*
 * Turns one SharedPreferences key into an RxJava stream of Boolean values. Each subscription first
 * emits the key's current value. It then registers its own change listener, which re-reads and
 * emits the key whenever that key changes, and installs a canceller that unregisters that same
 * listener when the subscription is disposed. The runtime type of defaultValue picks the getter
 * for every read, and each result is cast to Boolean.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble
import io.reactivex.functions.Cancellable as c_2

/**
 * defaultValue is typed Any and has two jobs: its runtime class chooses the getter, and it is the
 * fallback returned when the key is absent.
 */
class BooleanPreferenceObservable internal constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : i_2<Boolean> {

    override fun subscribe(emitter: h_2<Boolean>) {
        // Built once per subscriber, so each subscription owns a listener tied to its own emitter.
        val listener =
            BooleanPreferenceChangeListener(
                key,
                emitter,
                preferences,
                defaultValue
            )

        // The current value is pushed before any listener exists, so a new subscriber gets an item
        // at once even if the key never changes; with defaultValue false and nothing stored, the
        // first item is false.
        @Suppress("UNCHECKED_CAST")
        emitter.onNext(
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.simpleName}")
            } as Boolean
        )

        preferences.registerOnSharedPreferenceChangeListener(listener)

        // On dispose the emitter calls cancel, which removes this listener; without it the
        // listener would stay registered on the preferences after the subscriber is gone.
        emitter.setCancellable(BooleanPreferenceListenerCanceller(
                preferences,
                listener
            )
        )
    }

    private class BooleanPreferenceChangeListener(
        private val key: String,
        private val emitter: h_2<Boolean>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any
    ) : SharedPreferences.OnSharedPreferenceChangeListener {

        @Suppress("UNCHECKED_CAST")
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?) {
            // Every change on the preferences arrives here, and only the subscribed key leads to
            // an emission; a null changedKey never matches, because key is a non-null String.
            if (changedKey == key) {
                // Reads from the captured preferences rather than the callback argument, using the
                // same type dispatch as the first read in subscribe.
                emitter.onNext(
                    when (defaultValue) {
                        is Int -> preferences.getInt(key, defaultValue)
                        is Long -> preferences.getLong(key, defaultValue)
                        is Float -> preferences.getFloat(key, defaultValue)
                        is Double -> preferences.getDouble(key, defaultValue)
                        is Boolean -> preferences.getBoolean(key, defaultValue)
                        is String -> preferences.getString(key, defaultValue)
                        else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.simpleName}")
                    } as Boolean
                )
            }
        }
    }

    /**
     * Holds the exact listener instance, since unregistering has to be given the same object that
     * was registered.
     */
    private class BooleanPreferenceListenerCanceller(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) : c_2 {

        override fun cancel() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
