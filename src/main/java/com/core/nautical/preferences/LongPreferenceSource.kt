/*
 * Exposes a Long preference as an RxJava observable source through LongPreferenceSourceListener
 * and LongPreferenceSourceSubscription: each subscriber gets the stored value, then one emission
 * per change to the key until it disposes.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class LongPreferenceSource<T : Any> constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : i_2<T> {
    override fun subscribe(it: h_2<T>) {
        val listener = LongPreferenceSourceListener<T>(
            key,
            it,
            preferences,
            defaultValue
        )

        // The default's runtime type picks the getter; with 0L this is getLong(key, 0L), and any
        // other unsupported type throws here before registration.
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
        // Registering after the first onNext keeps the initial value ahead of change events.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(LongPreferenceSourceSubscription(preferences, listener)
        )
    }
}
