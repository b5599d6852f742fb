/*
 * Emits the stored value of one SharedPreferences key into an RxJava emitter whenever that key
 * changes. The getter is chosen by the runtime type of default, which is also the fallback, and
 * the result is cast to Long and then to T.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class LongPrefChangeListener<T>(private val key: String, private val emitter: h_2<T>, private val prefs: SharedPreferences, private val default: Any) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {
        // The listener is called for every changed key in the file, so changes to other keys are
        // dropped here.
        if(changedKey != key) return
        // Reads from the prefs given at construction, not from the preferences argument.
        emitter.onNext(when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Double -> prefs.getDouble(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is String -> prefs.getString(key, default)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long as T)
    }
}
