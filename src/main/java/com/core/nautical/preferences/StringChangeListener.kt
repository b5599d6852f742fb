/*
 * Listens for shared-preference changes, rereads one key and pushes its value to an RxJava emitter
 * as a String. The String preference observable creates and registers it after emitting the
 * initial value, so this listener supplies the later values.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter

class StringChangeListener(
        private val key: String,
        private val observer: Emitter<String>,
        private val preferences: SharedPreferences,
        private val default: Any)
    : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Changes to any other key, or a null key, are ignored.
        if (key == this.key) {
            // The getter is chosen by the runtime type of default, which is also the fallback when
            // the key is unset. The result must be a String, or the cast fails.
            val newValue = when (default) {
                is Int -> this.preferences.getInt(this.key, default)
                is Long -> this.preferences.getLong(this.key, default)
                is Float -> this.preferences.getFloat(this.key, default)
                is Double -> this.preferences.getDouble(this.key, default)
                is Boolean -> this.preferences.getBoolean(this.key, default)
                is String -> this.preferences.getString(this.key, default)
                else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
            } as String
            this.observer.onNext(newValue)
        }
    }
}
