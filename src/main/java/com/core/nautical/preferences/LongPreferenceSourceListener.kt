/*
 * Forwards each change of one preference key to an RxJava emitter as a freshly read Long;
 * LongPreferenceSource registers it and LongPreferenceSourceSubscription removes it.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import io.reactivex.ObservableEmitter as h_2
import prefs.getDouble

class LongPreferenceSourceListener<T : Any> constructor(
    private val key: String,
    private val emitter: h_2<T>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Notifications for other keys, or a null key, are dropped.
        if (key != this.key) return

        // Reads from the preferences field, not the prefs argument passed with the notification; a
        // Long default like 5L yields getLong(key, 5L).
        val source = when (defaultValue) {
            is Int -> preferences.getInt(this.key, defaultValue)
            is Long -> preferences.getLong(this.key, defaultValue)
            is Float -> preferences.getFloat(this.key, defaultValue)
            is Double -> preferences.getDouble(this.key, defaultValue)
            is Boolean -> preferences.getBoolean(this.key, defaultValue)
            is String -> preferences.getString(this.key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
        emitter.onNext(source as T)
    }
}
