/*
 * Re-reads one preference key whenever SharedPreferences reports a change to it and pushes the new
 * value into an RxJava emitter as an Int. The constructor parameters are copied into private
 * fields. As in IntPreferenceObservable, which creates this listener, the runtime type of the
 * default decides which getter runs.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

class IntPreferenceListener(key: String, emitter: Emitter<Int>, prefs: SharedPreferences, default: Any)
    : SharedPreferences.OnSharedPreferenceChangeListener {
    private val key: String = key
    private val emitter: Emitter<Int> = emitter
    private val prefs: SharedPreferences = prefs
    private val default: Any = default

    override fun onSharedPreferenceChanged(changedPreferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are ignored, and a null changedKey never equals the non-null key,
        // so it emits nothing.
        if (changedKey == key) {
            val androidDefaultValue : Any = default
            val value : Any? = when (androidDefaultValue) {
            is Int -> prefs.getInt(key, androidDefaultValue)
                is Long -> prefs.getLong(key, androidDefaultValue)
                is Float -> prefs.getFloat(key, androidDefaultValue)
                is Double -> prefs.getDouble(key, androidDefaultValue)
                is Boolean -> prefs.getBoolean(key, androidDefaultValue)
                is String -> prefs.getString(key, androidDefaultValue)
                else -> throw TypeCastException("Unsupported type: ${Int::class.simpleName}")
            }
            emitter.onNext(value as Int)
        }
    }
}
