/*
 * Watches one SharedPreferences key and, on each change to it, rereads the value and pushes it to
 * an RxJava emitter. The getter is chosen by the runtime type of default, and the result is cast
 * to Float and then to T. The preferences argument passed to the callback is not used; the object
 * given at construction is read instead.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class FloatPreferenceChangeListener<T : Any>(
        private val key: String,
        private val emitter: h_2<T>,
        private val preferences: SharedPreferences,
        private val default: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {
        // Changes to any other key, and a null changedKey, never equal the non-null key and are
        // ignored.
        if (changedKey == key) {
            val value = when (default) {
                is Int -> this.preferences.getInt(key, default)
                is Long -> this.preferences.getLong(key, default)
                is Float -> this.preferences.getFloat(key, default)
                is Double -> this.preferences.getDouble(key, default)
                is Boolean -> this.preferences.getBoolean(key, default)
                is String -> this.preferences.getString(key, default as? String)
                else -> throw TypeCastException("Unsupported type: ${Float::class.qualifiedName}")
            }

            // With a Float default the value is already a Float, and the double cast only retypes
            // it for the emitter.
            @Suppress("UNCHECKED_CAST")
            emitter.onNext(value as Float as T)
        }
    }
}
