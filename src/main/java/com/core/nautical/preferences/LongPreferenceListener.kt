/*
 * Emits the stored Long for one key into an RxJava emitter whenever SharedPreferences signals a
 * change to that key; LongPreferenceObservable3 builds and registers it per subscriber.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class LongPreferenceListener<T : Any> constructor(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Any other key, including null, returns early with no emission.
        if (key != this.key) return
        // Re-reads through the held preferences, ignoring prefs; with a default of 0L the call is
        // getLong(key, 0L).
        val result = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
        emitter.onNext(result as T)
    }
}
