/*
 * Pushes the fresh value of one preference key into an RxJava emitter each time SharedPreferences
 * reports a change to that key. Reads go through the stored preferences field, and the runtime
 * type of defaultValue picks the getter, as in BooleanPreferenceFlow.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter

class BooleanPreferenceListener<T : Any>(private val key: String,
                                private val emitter: Emitter<T>,
                                private val preferences: SharedPreferences,
                                private val defaultValue: Any?) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?) {
        // Changes to other keys are ignored, and a null changedKey never matches because key is a
        // non-null String.
        if (changedKey == key) {
            @Suppress("UNCHECKED_CAST")
            emitter.onNext(
                when (defaultValue) {
                    is Int -> preferences.getInt(key, defaultValue)
                    is Long -> preferences.getLong(key, defaultValue)
                    is Float -> preferences.getFloat(key, defaultValue)
                    is Double -> preferences.getDouble(key, defaultValue)
                    is Boolean -> preferences.getBoolean(key, defaultValue)
                    is String -> preferences.getString(key, defaultValue)
                    else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
                } as Boolean as T
            )
        }
    }
}
