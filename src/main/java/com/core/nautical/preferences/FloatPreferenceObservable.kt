/*
 * Subscription source that emits a Float preference's current value at once, then each later value
 * while the subscription lasts.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

internal class FloatPreferenceObservable<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : i_2<T> {

    override fun subscribe(it: h_2<T>) {
        val listener = FloatPreferenceListener<T>(key, it, preferences, defaultValue)

        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(Float::class.javaObjectType).simpleName}")
        }
        // This first emission happens synchronously inside subscribe, before the listener is
        // registered, so a subscriber gets a starting value before any change; defaultValue must
        // be a Float for this cast to succeed.
        it.onNext(value as Float as T)

        // Registration follows the initial emission, and setCancellable makes disposal of the
        // subscription remove this same listener.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(FloatListenerRegistration(preferences, listener))
    }
}
