/*
 * Re-emits one preference key's value into an RxJava emitter whenever SharedPreferences reports a
 * change to that key; DoublePreferenceObservable2 creates, registers and later removes it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class DoublePreferenceListener<T> constructor(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Other keys, and a null key, return here without emitting.
        if (key != this.key) return
        // Reads from the stored preferences field, not the prefs argument; the default's runtime
        // type picks the getter, so a default of 1.5 reads with getDouble(key, 1.5).
        val result = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        } as Double
        emitter.onNext(result as T)
    }
}
