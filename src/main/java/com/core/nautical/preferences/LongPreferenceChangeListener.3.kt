/*
 * Forwards changes of one preference key into an RxJava emitter as Long values, rereading the
 * stored value on each matching notification.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble
import io.reactivex.ObservableEmitter as Emitter

internal class LongPreferenceChangeListener(
        private val key: String,
        private val emitter: Emitter<Long>,
        private val preferences: SharedPreferences,
        private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // Notifications for other keys, or with a null key, are ignored.
        if (changedKey == key) {
            // Rereads from the preferences field rather than the callback argument, choosing the
            // getter by defaultValue's runtime type.
            val value = when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
            }

            // The cast throws unless the getter returned a Long, that is, unless defaultValue is a
            // Long.
            @Suppress("UNCHECKED_CAST")
            emitter.onNext(value as Long)
        }
    }
}
