/*
 * Reads one preference key again whenever that key changes and emits the result as a Boolean to an
 * RxJava emitter. The runtime type of defaultValue picks the getter that does the read.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as Emitter
import prefs.getDouble

internal class BooleanPreferenceChangeListener(
    private val key: String,
    private val emitter: Emitter<Boolean>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {

        // Changes to other keys are ignored, and a null changedKey never matches the non-null key.
        if (changedKey == key) {
            // The read uses the constructor's preferences through this, not the callback argument
            // that shadows it.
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
                else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
            }
            // Only a Boolean default yields a Boolean here; an Int default reads an Int and this
            // cast throws.
            emitter.onNext(value as Boolean)
        }
    }
}
