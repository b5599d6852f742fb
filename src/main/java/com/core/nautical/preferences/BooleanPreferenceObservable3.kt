/*
 * Builds a Boolean stream from one preference key: on each subscription it emits the current
 * value, then registers a BooleanPreferenceListener that emits later changes, and unregisters it
 * through ListenerSubscription when the subscriber disposes.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

class BooleanPreferenceObservable3(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: Emitter<Boolean>) {
            // One listener per subscription, bound to this subscriber's emitter.
            val listener = BooleanPreferenceListener(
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
                else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
            }
            // The initial emit gives each subscriber the current value before any change occurs.
            emitter.onNext(value as Boolean)
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // On dispose or termination the cancellable unregisters the listener, so no further
            // changes reach this emitter.
            emitter.setCancellable(ListenerSubscription(preferences, listener))
    }
}
