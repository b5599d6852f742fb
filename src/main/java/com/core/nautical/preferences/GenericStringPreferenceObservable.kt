/*
 * Turns one SharedPreferences key into an RxJava observable source. On each subscription it reads
 * the current value and emits it. It then registers a StringPreferenceChangeListenerAlt, which
 * re-reads and emits the key on every change. Disposing the emitter runs ListenerSubscriptionAlt,
 * which unregisters that listener. The runtime type of defaultValue, not T, picks which getter
 * reads the key.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe
import prefs.getDouble

class GenericStringPreferenceObservable<T : Any>(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any) : ObservableOnSubscribe<T> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(it: Emitter<T>) {
        val listener = StringPreferenceChangeListenerAlt(key, it as Emitter<String>, preferences, defaultValue)
        val initialValue = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
        // Emitting before registering means the subscriber first sees the stored value, and only
        // later edits arrive through the listener.
        it.onNext(initialValue as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(ListenerSubscriptionAlt(preferences, listener))
    }
}
