/*
 * Emits the current value of one SharedPreferences key to an RxJava emitter each time that key
 * changes. The getter is chosen by the runtime type of defaultValue, and the result is checked as
 * a Long before it is passed on as T.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

internal class LongPreferenceChangeListener<T : Any>(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?) {
        // Changes to other keys, and a null changedKey, are ignored.
        if (changedKey == key) {
            // Because T is erased, the cast to T is unchecked at runtime; only the Long cast is
            // checked.
            emitter.onNext(
                when (defaultValue) {
                    is Int -> preferences.getInt(key, defaultValue)
                    is Long -> preferences.getLong(key, defaultValue)
                    is Float -> preferences.getFloat(key, defaultValue)
                    is Double -> preferences.getDouble(key, defaultValue)
                    is Boolean -> preferences.getBoolean(key, defaultValue)
                    is String -> preferences.getString(key, defaultValue)
                    else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.simpleName}")
                } as Long as T
            )
        }
    }
}
