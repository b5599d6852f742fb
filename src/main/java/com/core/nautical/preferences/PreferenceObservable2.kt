/*
 * Provides the subscribe logic for an Observable of one String preference. It emits the current
 * value once, then relies on StringPreferenceChangeListener for later changes of the key, and
 * hands that listener to UnregisterListenerDisposable as the emitter's cancellable.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe

internal class PreferenceObservable2(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: Emitter<String>) {
        val preferenceListener = StringPreferenceChangeListener(key, emitter, preferences, defaultValue)

        // Reading and emitting come before registration, so the subscriber's first item is the
        // value at subscription time; the getter is chosen by defaultValue's runtime type.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.java.kotlin.qualifiedName}")
        }

        emitter.onNext(value as String)

        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        emitter.setCancellable(UnregisterListenerDisposable(preferences, preferenceListener))
    }
}
