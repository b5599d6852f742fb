/*
 * Provides an RxJava observable source for a Long preference: subscribing emits the current value,
 * then registers a LongPreferenceListener for further changes, with LongPreferenceSubscription
 * undoing the registration when the subscriber disposes.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class LongPreferenceObservable3<T : Any> constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : i_2<T> {
    override fun subscribe(it: h_2<T>) {
        // A fresh listener per subscription keeps each emitter's registration separate.
        val listener = LongPreferenceListener<T>(
            key,
            it,
            preferences,
            defaultValue
        )

        // Done before registering, so a throw from an unsupported default leaves no listener
        // attached.
        val newValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
        it.onNext(newValue as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(LongPreferenceSubscription(preferences, listener)
        )
    }
}
