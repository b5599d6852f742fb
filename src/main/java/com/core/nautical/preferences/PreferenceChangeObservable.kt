/*
 * Serves as the subscribe source of an RxJava Observable over one preference key. Each
 * subscription emits the key's present value, then registers a PreferenceChangeListener that emits
 * later changes. It also hands the emitter a PreferenceChangeSubscription so that disposing the
 * subscriber unregisters that listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

class PreferenceChangeObservable<T : Any>(private val preferences: SharedPreferences,
                                    private val key: String,
                                    private val defaultValue: Any?) : i_2<T> {

    override fun subscribe(it: h_2<T>) {
        // Each subscriber gets its own listener, so several subscriptions to the same key register
        // and unregister independently.
        val listener = PreferenceChangeListener(key, it, preferences, defaultValue)

        // Emit the current value first, then every later change of the key
        it.onNext((when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        } as Long) as T)

        preferences.registerOnSharedPreferenceChangeListener(listener)

        // The same listener instance that was registered is passed here, because unregistering has
        // to name that exact object.
        it.setCancellable(PreferenceChangeSubscription(preferences, listener))
    }
}
