/*
 * Listens for preference changes and pushes the new value of one key to an RxJava emitter as a
 * Long, reading it through the getter that matches the default's type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter
import prefs.getDouble

internal class LongPreferenceFlowListener(
        private val key: String,
        private val emitter: ObservableEmitter<Long>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // The callback fires for every changed key in the preferences; only the watched key causes
        // a read and an emission, and a null changedKey never matches.
        if(changedKey == key) {
            val value: Any? = when(defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
            }

            // A removed key reads back as the default, so removal emits the default value.
            emitter.onNext(value as Long)
        }
    }
}
