/*
 * Forwards updates of one preference key to an RxJava emitter as String values. On each callback
 * it compares the changed key with its own. On a match it rereads the entry through the getter
 * that matches defaultValue's runtime type and emits the result.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

/**
 * Implementation of a [SharedPreferences.OnSharedPreferenceChangeListener] which only notifies
 * upstream if that is the observable preference which changed.
 */
class StringPreferenceChangeListener<in T>(
        private val key: String,
        private val emitter: h_2<T>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key, or the name of any other entry, leads to no emission.
        if (key == this.key) {
            // When the key was removed, the getter returns defaultValue, so subscribers see the
            // default rather than nothing.
            val pref: Any? = when (defaultValue) {
                is Int -> preferences.getInt(this.key, defaultValue)
                is Long -> preferences.getLong(this.key, defaultValue)
                is Float -> preferences.getFloat(this.key, defaultValue)
                is Double -> preferences.getDouble(this.key, defaultValue)
                is Boolean -> preferences.getBoolean(this.key, defaultValue)
                is String -> preferences.getString(this.key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${String::class.qualifiedName}")
            }
            // Reaching onNext requires a String result, and the further cast to T is unchecked.
            this.emitter.onNext(pref as String as T)
        }
    }
}
