/*
 * Turns one SharedPreferences key into an RxJava Observable of String. Each subscription emits the
 * current value, then registers a StringPreferenceListener that emits again on every change to
 * that key. It also installs a StringPreferenceUnsubscriber, so disposal unregisters the listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class StringPreferenceFlow(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Any?) : i_2<String> {

    override fun subscribe(it: h_2<String>) {
        val listener = StringPreferenceListener(key, it, preferences, defaultValue)
        // The getter is chosen by defaultValue's type and the result is cast to String, so
        // defaultValue must be a String. A null default throws TypeCastException before
        // registration.
        it.onNext(when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.java.kotlin.simpleName}")
        } as String)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The cancellable holds this subscription's own listener, so each subscriber unregisters
        // only its own listener.
        it.setCancellable(StringPreferenceUnsubscriber(preferences, listener))
    }

}
