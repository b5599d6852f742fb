/*
 * Pushes the value of one SharedPreferences key into an RxJava emitter each time the store reports
 * a change to that key. The value is read with the getter chosen by the runtime type of
 * defaultValue.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class PreferenceChangeListener<T>(private val key: String,
                                  private val emitter: h_2<T>,
                                  private val preferences: SharedPreferences,
                                  private val defaultValue: Any?) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are ignored, and a null changedKey never equals the non-null key,
        // so it emits nothing.
        if (changedKey == key) {
            // The value is reread from the preferences field given at construction, not from the
            // callback argument. A key that was removed therefore reads as defaultValue.
            emitter.onNext((when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
            } as Long) as T)
        }
    }
}
