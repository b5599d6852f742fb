/*
 * Turns SharedPreferences change callbacks for one key into emissions on an RxJava
 * ObservableEmitter. Each matching callback re-reads the key through the getter chosen by the
 * default's type and pushes the result as a Long. Callbacks for other keys, including a null key,
 * are ignored.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

/**
 * Emits the current Long value of [key] whenever that preference changes.
 */
class PreferenceChangeListener<T : Any>(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The sharedPreferences argument is unused; the read below always goes to the instance
        // given to the constructor.
        if (key == this.key) {
            val res = when (defaultValue) {
                is Int -> preferences.getInt(this.key, defaultValue)
                is Long -> preferences.getLong(this.key, defaultValue)
                is Float -> preferences.getFloat(this.key, defaultValue)
                is Double -> preferences.getDouble(this.key, defaultValue)
                is Boolean -> preferences.getBoolean(this.key, defaultValue)
                is String -> preferences.getString(this.key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
            }
            // The cast to T is unchecked under erasure; only the Long cast is checked, throwing
            // inside the callback for a non-Long default.
            emitter.onNext(res as Long as T)
        }
    }
}
