/*
 * Pushes a SharedPreferences key's current value into an RxJava ObservableEmitter each time that
 * key changes. The listener reads from its own preferences field rather than the instance passed
 * to the callback. It uses the getter chosen by the runtime type of default and hands the result
 * to onNext after casting it to Long and then to T.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

/** @suppress */
class PreferenceChangeFlowListener<T : Any>(private val key: String, private val emitter: h_2<T>, private val preferences: SharedPreferences, private val default: Any?)
    : SharedPreferences.OnSharedPreferenceChangeListener {
    // Emits the current value whenever the watched key changes
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // A null changedKey never equals the non-null key, so such callbacks emit nothing, and
        // changes to other keys are ignored.
        if (changedKey == key) {
            emitter.onNext(when (default) {
                is Int -> preferences.getInt(key, default)
                is Long -> preferences.getLong(key, default)
                is Float -> preferences.getFloat(key, default)
                is Double -> preferences.getDouble(key, default)
                is Boolean -> preferences.getBoolean(key, default)
                is String -> preferences.getString(key, default)
                else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
            } as Long as T)
        }
    }
}
