/*
 * Turns one String preference into a stream: subscribe reads and emits the stored value, then
 * registers a StringPreferenceListener that emits each later change until disposal.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

internal class StringPreferenceObservable<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any

) : i_2<T> {

    override fun subscribe(it: h_2<T>) {
        val listener = StringPreferenceListener<T>(key, it, preferences, defaultValue)

        // If the key is absent and defaultValue is "none", getString returns "none", and that is
        // what is emitted first.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(String::class.java).simpleName}")
        }
        it.onNext(value as String as T)

        // Registering only after onNext keeps the listener from firing before the first value;
        // StringListenerRegistration undoes the registration when the subscription is disposed.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(StringListenerRegistration(preferences, listener))
    }
}
