/*
 * Turns one SharedPreferences key into an RxJava stream of Boolean values. On subscribe it reads
 * the current value, emits it, then registers a BooleanPreferenceListener that re-emits on each
 * change to the key. A BooleanPreferenceSubscription, set as the emitter's cancellable,
 * unregisters that listener when the stream ends.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe

class BooleanPreferenceFlow(private val preferences: SharedPreferences,
                            private val key: String,
                            private val defaultValue: Any?) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: Emitter<Boolean>) {
        val listener = BooleanPreferenceListener(key, emitter, preferences, defaultValue)

        // The runtime type of defaultValue picks the getter, and only a Boolean default gives a
        // value the final cast to Boolean accepts.
        @Suppress("UNCHECKED_CAST")
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        } as Boolean

        emitter.onNext(value)
        preferences.registerOnSharedPreferenceChangeListener(listener)

        emitter.setCancellable(BooleanPreferenceSubscription(preferences, listener))
    }
}
