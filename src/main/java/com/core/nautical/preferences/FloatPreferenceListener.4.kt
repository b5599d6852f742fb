/*
 * Pushes the current value of one key into an RxJava emitter each time SharedPreferences reports a
 * change to that key. It reads through the getter chosen by the runtime type of defaultValue.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

internal class FloatPreferenceListener(
        private val key: String,
        private val emitter: Emitter<Float>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any?
): SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are dropped, and so is a null changedKey, because key is never
        // null.
        if (changedKey == key) {
            // Reads from the held preferences, not the callback argument, and only a Float default
            // passes the cast.
            val value = when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
            } as Float
            emitter.onNext(value)
        }
    }

}
