/*
 * Pushes a fresh String read of one key into an RxJava emitter whenever SharedPreferences reports
 * that key changed. StringPreferenceFlow creates one listener per subscriber, and
 * StringPreferenceUnsubscriber removes it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class StringPreferenceListener(private val key: String, private val emitter: h_2<String>, private val preferences: SharedPreferences, private val defaultValue: Any?) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are skipped, and a null changedKey never equals the non-null key.
        // The value is read again from the held preferences with the same String-typed default as
        // the flow.
        if (changedKey == key) {
            emitter.onNext(when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${String::class.java.kotlin.simpleName}")
            } as String)
        }
    }
}
