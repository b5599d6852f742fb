/*
 * Re-emits one preference key's value as a Float into an RxJava emitter each time
 * SharedPreferences reports a change to that key; FloatPreferenceObservable2 creates and registers
 * it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class FloatPreferenceListener<T> constructor(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Changes to other keys, or a null key, are ignored.
        if (key != this.key) return
        // Reads through the preferences field rather than prefs; a Float default such as 2f
        // selects getFloat(key, 2f).
        val result = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float
        emitter.onNext(result as T)
    }
}
