/*
 * Pushes the current String value of one preference key to an RxJava emitter each time that key
 * changes, choosing the typed getter from the default's runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter
import prefs.getDouble

internal class StringPreferenceListener(
        private val key: String,
        private val emitter: ObservableEmitter<String>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are ignored, and a null changedKey never equals the watched key.
        if(changedKey == key) {
            val value: Any? = when(defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
            }

            // The cast passes only for a String read, so a String default is the case that emits
            // normally; a removed key emits the default.
            emitter.onNext(value as String)
        }
    }
}
