/*
 * Provides the subscribe logic for an Observable of one Long preference. Each subscriber first
 * receives the current value, then one value per change of the key, until disposal unregisters the
 * listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe

internal class LongPreferenceObservable8(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : ObservableOnSubscribe<Long> {

    override fun subscribe(emitter: Emitter<Long>) {
        val preferenceListener = LongPreferenceChangeListener(key, emitter, preferences, defaultValue)

        // The current value is read and emitted before the listener is registered, so the first
        // item reflects the state at subscription.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        }

        @Suppress("UNCHECKED_CAST")
        emitter.onNext(value as Long)

        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        // Disposing the subscription makes RxJava call this cancellable, which unregisters the
        // same listener instance registered above.
        emitter.setCancellable(LongListenerDisposable(preferences, preferenceListener))
    }
}
