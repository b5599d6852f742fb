/*
 * Builds an RxJava source for one Long preference key. subscribe reads and emits the stored value,
 * then registers a LongPreferenceListener for later changes. It also ties a
 * LongPreferenceSubscription to the emitter so disposal unregisters that listener. Each subscriber
 * has its own listener and receives the current value first.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

class LongPreferenceObservable10<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ObservableOnSubscribe<T> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(it: Emitter<T>) {
        val listener = LongPreferenceListener(key, it as Emitter<Long>, preferences, defaultValue)
        val initialValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
        // T is erased at runtime, so this cast checks nothing and the Long reaches the subscriber
        // as is.
        it.onNext(initialValue as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(LongPreferenceSubscription(preferences, listener))
    }
}
