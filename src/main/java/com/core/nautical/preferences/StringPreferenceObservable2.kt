/*
 * Serves as the RxJava source for one String preference. Each subscription first emits the current
 * value, then registers a StringPreferenceChangeListener for later changes. It also sets a
 * PreferenceListenerSubscription so that disposing the subscription unregisters that listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

internal class StringPreferenceObservable2<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?) : ObservableOnSubscribe<T> {

    override fun subscribe(it: Emitter<T>) {
        // Each subscriber gets its own listener bound to its own emitter.
        val listener = StringPreferenceChangeListener<T>(key, it, preferences, defaultValue)

        val value = when (defaultValue) {
            is Int -> {
                preferences.getInt(key, defaultValue)
            }
            is Long -> {
                preferences.getLong(key, defaultValue)
            }
            is Float -> {
                preferences.getFloat(key, defaultValue)
            }
            is Double -> {
                preferences.getDouble(key, defaultValue)
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue)

            }
            is String -> {
                preferences.getString(key, defaultValue)
            }
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
        // The initial emit happens before registration, so a subscriber's first item is the stored
        // value or the default.
        it.onNext(value as String as T)

        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The cancellable holds the listener, and RxJava calls it on dispose or termination, which
        // removes the registration.
        it.setCancellable(PreferenceListenerSubscription(preferences, listener))
    }
}
