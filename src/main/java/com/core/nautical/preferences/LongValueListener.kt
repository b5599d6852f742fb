package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

/**
 * This class is used by the [LongValueObservable] to listen for changes in the [preferences].
 *
 * @param preferences The [SharedPreferences] which can be changed.
 * @param key The key which is used to store the value.
 * @param emitter The emitter which should be called, when the value stored under [key] changes.
 * @param defaultValue The default value of the shared preferences for [Long].
 */
internal class LongValueListener<T : Any>(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any

) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the observed key triggers a read. Other keys and a null key are skipped.
        if (key == this.key) {
            // Reads from the captured preferences, not the sharedPreferences argument. The getter
            // is chosen by the runtime type of defaultValue.
            val value = when (defaultValue) {
                is Int -> preferences.getInt(this.key, defaultValue)
                is Long -> preferences.getLong(this.key, defaultValue)
                is Float -> preferences.getFloat(this.key, defaultValue)
                is Double -> preferences.getDouble(this.key, defaultValue)
                is Boolean -> preferences.getBoolean(this.key, defaultValue)
                is String -> preferences.getString(this.key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(Long::class.javaObjectType).simpleName}")
            }
            // The cast to T is unchecked because of erasure, so a mismatched T shows up only in
            // the subscriber.
            emitter.onNext(value as Long as T)
        }
    }
}
