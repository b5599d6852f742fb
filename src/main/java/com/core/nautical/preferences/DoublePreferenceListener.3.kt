/*
 * Forwards a preference value to an RxJava emitter each time its key changes. It reads the value
 * back through the same type dispatch that DoublePreferenceObservable3 uses for its first
 * emission. That observable creates one listener per subscriber, registers it and later removes it
 * through ListenerSubscription.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as ValueEmitter
import prefs.getDouble

/**
 * An [OnSharedPreferenceChangeListener] implementation for notifying a [ValueEmitter] of changes to a [SharedPreferences]
 *
 * @param key The key to listen for changes against
 * @see DoublePreferenceObservable3
 * @see ListenerSubscription
 */

internal class DoublePreferenceListener<T>(val key: String, private val emitter: ValueEmitter<T>, private val preferences: SharedPreferences, private val defaultValue: Any) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Called by SharedPreferences after a write. The callback's own sharedPreferences argument is
     * unused, and the value is read again from the preferences instance given at construction.
     */
    @Suppress("UNCHECKED_CAST") override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?) {
        // Changes to other keys are ignored. A null changedKey never matches, because key is
        // non-null, so such calls emit nothing.
        if(changedKey == key)
            // The getter is chosen by the runtime type of defaultValue, and the result is cast to
            // Double and then T, so defaultValue is expected to be a Double. For example, default
            // 0.0 calls getDouble(key, 0.0) and emits its result.
            emitter.onNext(when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Double::class.java.kotlin.qualifiedName}")
            } as Double as T)
    }
}
