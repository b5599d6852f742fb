/*
 * Builds a Float stream from one preference key: each subscription emits the current value,
 * registers a FloatPreferenceListener for later updates, and ties its removal to the emitter
 * through FloatListenerSubscription.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble
import kotlin.TypeCastException

internal class FloatPreferenceObservable3(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ObservableOnSubscribe<Float> {
    override fun subscribe(emitter: Emitter<Float>) {
        val listener = FloatPreferenceListener(
            key = key,
            emitter = emitter,
            preferences = preferences,
            defaultValue = defaultValue
        )

        // The runtime type of the default picks the getter
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        }
        // The cast requires a Float default; an Int default such as 0 reads an Int and fails here
        // with ClassCastException before the listener is registered.
        emitter.onNext(value as Float)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Handed to the emitter as its cancellable, which RxJava invokes when the subscriber
        // disposes.
        emitter.setCancellable(FloatListenerSubscription(preferences, listener))
    }
}
