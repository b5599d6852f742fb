/*
 * Re-reads one key whenever SharedPreferences reports a change and pushes the fresh value into an
 * RxJava emitter as a Boolean.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

class BooleanPreferenceListener(
    private val key: String,
    private val emitter: Emitter<Boolean>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are ignored; a null changedKey never equals the non-null key.
        if (changedKey == key) {
                // Reads from the stored preferences field rather than the callback's argument,
                // with the default's runtime type choosing the getter.
                val value = when (defaultValue) {
                    is Int -> preferences.getInt(key, defaultValue)
                    is Long -> preferences.getLong(key, defaultValue)
                    is Float -> preferences.getFloat(key, defaultValue)
                    is Double -> preferences.getDouble(key, defaultValue)
                    is Boolean -> preferences.getBoolean(key, defaultValue)
                    is String -> preferences.getString(key, defaultValue)
                    else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
                }
            // Fails with ClassCastException inside the callback unless the value read is a
            // Boolean, which needs a Boolean default.
            emitter.onNext(value as Boolean)
        }
    }
}
