/*
 * Creates an Observable source for a String preference. Each subscribe reads the current value and
 * emits it. It then registers a StringPreferenceChangeListener bound to the same emitter, so later
 * writes to key are emitted too.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

/**
 * Emits the current value of the preference, then its new value on every change, until cancelled.
 */
class ObservableStringPreference<T : Any>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : i_2<T> {

    override fun subscribe(it: h_2<T>) {
        val listener = StringPreferenceChangeListener(key, it, preferences, defaultValue)
        val pref: Any? = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
        }
        // The value is cast to String and then to T without a runtime check, since T is erased.
        it.onNext(pref as String as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // ListenerSubscription holds the listener, which SharedPreferences references only weakly,
        // and unregisters it when the emitter is disposed. A disposal during onNext cancels it
        // immediately.
        val disposable = ListenerSubscription(preferences, listener)
        it.setCancellable(disposable)
    }
}
