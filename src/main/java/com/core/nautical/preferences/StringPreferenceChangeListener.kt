/*
 * Emits the current value of one key each time the preferences report a change to it, cast to
 * String and then unchecked to T. StringPreferenceObservable2 builds one per subscriber and
 * registers it after emitting the initial value.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

internal class StringPreferenceChangeListener<T : Any>(
    private val key: String,
    private val emitter: Emitter<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {

        // Other keys and a null changedKey are skipped, so unrelated edits emit nothing.
        if (changedKey == key) {
            // Reads from the constructor's preferences; the callback's same-named argument is not
            // used.
            val value = when (defaultValue) {
                is Int -> {
                    this.preferences.getInt(key, defaultValue)
                }
                is Long -> {
                    this.preferences.getLong(key, defaultValue)
                }
                is Float -> {
                    this.preferences.getFloat(key, defaultValue)
                }
                is Double -> {
                    this.preferences.getDouble(key, defaultValue)
                }
                is Boolean -> {
                    this.preferences.getBoolean(key, defaultValue)

                }
                is String -> {
                    this.preferences.getString(key, defaultValue)
                }
                else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
            }
            // Any default other than a String leaves a non-String value here, and this cast
            // throws.
            emitter.onNext(value as String as T)
        }
    }
}
