/*
 * Wraps one SharedPreferences key as an RxJava Observable source. Each subscriber first receives
 * the current value, and then a LongPrefChangeListener emits later changes to that key. Disposing
 * the subscription unregisters that listener through LongPreferenceSubscription.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class PreferenceObservable4<T> internal constructor(private val prefs: SharedPreferences, private val key: String, private val default: Any) :
        i_2<T> {
    override fun subscribe(it: h_2<T>) {
        // Each subscription builds its own listener, so cancelling one subscriber removes only its
        // own registration.
        val listener = LongPrefChangeListener<T>(key, it, prefs, default)
        //first the current value
        it.onNext(when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Double -> prefs.getDouble(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is String -> prefs.getString(key, default)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long as T)
        //then observe
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The cancellable runs when the emitter is disposed and removes the listener registered
        // just above.
        it.setCancellable(LongPreferenceSubscription(prefs, listener))
    }
}
