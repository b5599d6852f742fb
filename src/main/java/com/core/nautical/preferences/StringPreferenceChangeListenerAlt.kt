/*
 * Preference change listener used by GenericStringPreferenceObservable. When the reported key
 * equals its own, it reads the key with the getter picked by the type of defaultValue. It casts
 * the result to String and emits it on the emitter. Reports for other keys, including a null key,
 * emit nothing.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

class StringPreferenceChangeListenerAlt(private val key: String, private val emitter: Emitter<String>, private val preferences: SharedPreferences, private val defaultValue: Any) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(changedPreferences: SharedPreferences?, changedKey: String?) {
        if (changedKey == key) {
            emitter.onNext(when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
            }  as String)
        }
    }
}
