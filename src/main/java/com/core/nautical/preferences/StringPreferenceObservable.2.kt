/*
 * Observable source for one String preference key. On subscribe it emits the stored value or the
 * default, registers a StringPreferenceListener that emits on later changes, and sets a
 * StringPreferenceDisposable that unregisters that listener on cancel.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

internal class StringPreferenceObservable(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : ObservableOnSubscribe<String> {

    override fun subscribe(it: ObservableEmitter<String>) {
        // Each subscriber gets its own listener tied to its emitter.
        val listener = StringPreferenceListener(key, it, preferences, defaultValue)
        val value: Any? = when(defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        }

        // Emitting before registration gives each subscriber a starting value even if the key
        // never changes.
        it.onNext(value as String)

        preferences.registerOnSharedPreferenceChangeListener(listener)

        // The disposable holds the same listener instance that was registered, which unregistering
        // on cancel needs.
        it.setCancellable(StringPreferenceDisposable(preferences, listener))
    }
}
