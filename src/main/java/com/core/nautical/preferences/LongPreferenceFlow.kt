/*
 * Turns one SharedPreferences key into an RxJava stream of Long values: it emits the value read at
 * subscribe time, then registers a LongPreferenceListener for later changes. Emitting before
 * registering puts the current value first in the stream. The LongPreferenceSubscription given to
 * setCancellable unregisters the listener on dispose.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe

class LongPreferenceFlow(private val preferences: SharedPreferences,
                         private val key: String,
                         private val defaultValue: Any?) : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: Emitter<Long>) {
        val listener = LongPreferenceListener(key, emitter, preferences, defaultValue)
        // Only a Long default, such as 0L, gives a value that passes the cast to Long.
        @Suppress("UNCHECKED_CAST")
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long

        emitter.onNext(value)
        preferences.registerOnSharedPreferenceChangeListener(listener)

        emitter.setCancellable(LongPreferenceSubscription(preferences, listener))
    }
}
