/*
 * Builds a Long stream for one preference key, with fresh state for each subscriber. subscribe
 * emits the value stored now and creates a LongPreferenceListener with the emitter. It registers
 * that listener on SharedPreferences and then sets a LongListenerDisposable as the emitter's
 * cancellable.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble
import kotlin.TypeCastException

/**
 * Emits the current preference value, then every change of it.
 */
internal class LongPreferenceEmitter(private val preferences: SharedPreferences,
                                     private val key: String,
                                     private val defaultValue: Any)
    : i_2<Long> {

    override fun subscribe(emitter: h_2<Long>) {

        val listener = LongPreferenceListener(key, emitter, preferences, defaultValue)
        // This local shadows the field. The when still switches on the constructor default, while
        // the local holds the current stored value, or that default when the key is absent.
        val defaultValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
        emitter.onNext(defaultValue)

        // The listener is registered only after the first emission, so the initial value reaches
        // the subscriber before any change notification.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable(LongListenerDisposable(preferences, listener))
    }
}
