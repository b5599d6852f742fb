/*
 * Listens for SharedPreferences changes and, when the changed key matches, reads the key again and
 * emits the result as a Long to the RxJava emitter it was given. LongPreferenceObservable10
 * creates one per subscription and registers it right after the initial emission.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

class LongPreferenceListener(key: String, emitter: Emitter<Long>, preferences: SharedPreferences, defaultValue: Any) : SharedPreferences.OnSharedPreferenceChangeListener {
    private val key: String = key
    private val emitter: Emitter<Long> = emitter
    private val preferences: SharedPreferences = preferences
    private val defaultValue: Any = defaultValue

    override fun onSharedPreferenceChanged(changedPreferences: SharedPreferences?, changedKey: String?) {
        if (changedKey == key) {
            // The runtime type of the default picks the getter. A Long default of 0L calls
            // getLong(key, 0L), so a missing key emits 0.
            val androidDefaultValue : Any = defaultValue
            val value : Any? = when (androidDefaultValue) {
            is Int -> preferences.getInt(key, androidDefaultValue)
            is Long -> preferences.getLong(key, androidDefaultValue)
            is Float -> preferences.getFloat(key, androidDefaultValue)
            is Double -> preferences.getDouble(key, androidDefaultValue)
            is Boolean -> preferences.getBoolean(key, androidDefaultValue)
            is String -> preferences.getString(key, androidDefaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
            }
            emitter.onNext(value as Long)
        }
    }
}
