/*
 * Forwards fresh values of one SharedPreferences key to an RxJava emitter as Longs. Registration
 * and removal are left to the caller; LongListenerDisposable accepts any such listener for
 * removal.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class LongPreferenceListener(
    private val key: String,
    private val emitter: h_2<Long>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Called for every key changed on its preferences. Other keys are ignored, and the captured
     * preferences is read rather than the argument.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // A Long default such as 30L reads via getLong and satisfies the Long cast.
        if (changedKey == key) emitter.onNext(
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
            } as Long
        )
    }
}
