/*
 * Keeps an RxJava String emitter in step with one preference key by re-reading and emitting the
 * key whenever SharedPreferences reports that it changed.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

internal class StringPreferenceListener(
    private val key: String,
    private val emitter: h_2<String>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any
)
    : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        changedKey: String?
    ) {

        // Only the bound key triggers a read; other keys and a null changedKey are ignored.
        if (changedKey == key) {

            // A String default such as "auto" calls getString(key, "auto"), so removing the key
            // emits "auto".
            emitter.onNext(
                when (defaultValue) {
                    is Int -> preferences.getInt(key, defaultValue)
                    is Long -> preferences.getLong(key, defaultValue)
                    is Float -> preferences.getFloat(key, defaultValue)
                    is Double -> preferences.getDouble(key, defaultValue)
                    is Boolean -> preferences.getBoolean(key, defaultValue)
                    is String -> preferences.getString(key, defaultValue)
                    else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
                } as String
            )
        }
    }
}
