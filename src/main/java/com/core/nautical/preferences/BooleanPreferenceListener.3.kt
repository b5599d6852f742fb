/*
 * Forwards each change of one watched preference key to an RxJava Boolean emitter, and is visible
 * only inside this module.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

internal class BooleanPreferenceListener(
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

        // Filters the shared callback down to the watched key; unrelated keys and null produce no
        // emission.
        if (changedKey == key) {

            // The type of the default chooses the getter, e.g. default true calls getBoolean(key,
            // true); a non-Boolean result fails the cast and throws here.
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
