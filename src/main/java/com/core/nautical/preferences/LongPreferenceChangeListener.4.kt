/*
 * Forwards later changes of a single preference key to an RxJava emitter as Long values. A
 * subscribing source registers it on SharedPreferences. On each matching notification it rereads
 * the key, chooses the getter from the type of defaultValue and pushes the result downstream.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble
import kotlin.TypeCastException

/**
 * Preferences change listener implementation for long values.
 */
internal class LongPreferenceChangeListener(private val key: String,
                                            private val emitter: h_2<Long>,
                                            private val preferences: SharedPreferences,
                                            private val defaultValue: Any)
    : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * A null key never equals this.key, which is non-null, so such notifications are dropped.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        //Pass only those changes, associated with the key, where observer is registered.
        if (key == this.key) {
            // Reads through the preferences field, not the sharedPreferences argument. A removed
            // key therefore yields defaultValue, and that default is what gets emitted.
            val longValue = when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue as String)
                else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
            } as Long
            emitter.onNext(longValue)
        }
    }
}
