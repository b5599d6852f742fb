/*
 * Supplies the subscribe logic for an RxJava Observable over one preference key read as a String.
 * Each subscription gets its own change listener. The current value is emitted first, and then the
 * listener is registered for later changes. A registration object is set as the emitter's
 * cancellable, so disposing the subscription unregisters that listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.ObservableOnSubscribe

class StringPreferenceObservable9<T : Any>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: Any)
    : ObservableOnSubscribe<T> {

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(it: Emitter<T>) {
        // The emitter is cast so that the listener can push Strings into the same subscriber.
        val listener = StringChangeListener(key, it as Emitter<String>, preferences, default)
        it.onNext(when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Double -> preferences.getDouble(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is String -> preferences.getString(key, default)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String as T)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(StringListenerRegistration(preferences, listener))
    }
}
