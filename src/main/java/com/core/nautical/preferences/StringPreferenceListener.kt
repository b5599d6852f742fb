/*
 * Watches SharedPreferences for changes to one key and re-emits that key's String value to an
 * RxJava emitter each time it changes.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

internal class StringPreferenceListener<T : Any>(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?

) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the watched key passes; the callback's sharedPreferences argument is unused, and
        // values come from the constructor's preferences.
        if (key == this.key) {

            val value = when (defaultValue) {
                is Int -> preferences.getInt(this.key, defaultValue)
                is Long -> preferences.getLong(this.key, defaultValue)
                is Float -> preferences.getFloat(this.key, defaultValue)
                is Double -> preferences.getDouble(this.key, defaultValue)
                is Boolean -> preferences.getBoolean(this.key, defaultValue)
                is String -> preferences.getString(this.key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(String::class.java).simpleName}")
            }
            // A String default makes getString return the stored text or the default, so a String
            // reaches this cast; a null defaultValue throws above instead.
            emitter.onNext(value as String as T)
        }
    }
}
