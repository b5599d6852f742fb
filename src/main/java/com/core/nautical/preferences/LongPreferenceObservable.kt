/*
 * Emits the current Long stored under key on subscription, then passes later changes through a
 * PreferenceChangeFlowListener built for the same emitter.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

internal class LongPreferenceObservable<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any

) : i_2<T> {

    override fun subscribe(it: h_2<T>) {
        // The listener is created first but registered only after the initial value is sent.
        val listener = PreferenceChangeFlowListener<T>(key, it, preferences, defaultValue)

        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(Long::class.javaObjectType).simpleName}")
        }
        // Requires a Long defaultValue; with it, a missing key emits the default, so a default of
        // 5L yields 5.
        it.onNext(value as Long as T)

        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Disposal of the subscription runs the PreferenceListenerCancellation, which receives the
        // same preferences and listener that were registered.
        it.setCancellable(PreferenceListenerCancellation(preferences, listener))
    }
}
