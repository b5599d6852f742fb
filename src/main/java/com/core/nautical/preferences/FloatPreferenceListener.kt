/*
 * Change listener that re-reads one preference key whenever SharedPreferences reports a change to
 * it, and pushes the new value, cast to Float, into an RxJava emitter.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

internal class FloatPreferenceListener<T : Any>(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?

) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Changes to other keys are ignored, and a null key never matches because this.key is
        // non-null.
        if (key == this.key) {

            // Reads from the captured preferences rather than the callback argument; a null
            // defaultValue falls to the else branch and throws.
            val value = when (defaultValue) {
                is Int -> preferences.getInt(this.key, defaultValue)
                is Long -> preferences.getLong(this.key, defaultValue)
                is Float -> preferences.getFloat(this.key, defaultValue)
                is Double -> preferences.getDouble(this.key, defaultValue)
                is Boolean -> preferences.getBoolean(this.key, defaultValue)
                is String -> preferences.getString(this.key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(Float::class.javaObjectType).simpleName}")
            }
            emitter.onNext(value as Float as T)
        }
    }
}
