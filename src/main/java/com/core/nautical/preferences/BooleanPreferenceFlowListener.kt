/*
 * Reacts to SharedPreferences change callbacks by re-reading one key and pushing the result into
 * an RxJava Boolean emitter.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class BooleanPreferenceFlowListener(
    private val key: String,
    private val emitter: h_2<Boolean>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any
)
    : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        changedKey: String?
    ) {

        // The callback fires for every key in the file; other keys are skipped, and so is a null
        // changedKey.
        if (changedKey == key) {

            // Reads from the stored preferences rather than the callback argument; with a Boolean
            // default of false, a removed key emits false.
            emitter.onNext(
                when (defaultValue) {
                    is Int -> preferences.getInt(key, defaultValue)
                    is Long -> preferences.getLong(key, defaultValue)
                    is Float -> preferences.getFloat(key, defaultValue)
                    is Double -> preferences.getDouble(key, defaultValue)
                    is Boolean -> preferences.getBoolean(key, defaultValue)
                    is String -> preferences.getString(key, defaultValue)
                    else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
                } as Boolean
            )
        }
    }
}
