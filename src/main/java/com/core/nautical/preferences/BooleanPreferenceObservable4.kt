/*
 * Module-internal source of a Boolean stream for one preference key. On subscribe it emits the
 * current value and registers a BooleanPreferenceListener that pushes every later change of the
 * key. It also sets a BooleanListenerDisposable, so disposing the stream detaches that listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

internal class BooleanPreferenceObservable4(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
)
    : i_2<Boolean> {

    override fun subscribe(emitter: h_2<Boolean>) {

        val listener =
            BooleanPreferenceListener(
                key,
                emitter,
                preferences,
                defaultValue
            )

        // Emit the current value first, then follow later changes
        emitter.onNext(
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Boolean::class.qualifiedName}")
            } as Boolean
        )

        // Registered after the first emission, so a write landing between the read and this call
        // is not emitted again.
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // Each subscriber gets its own listener, so cancelling one stream leaves the listeners of
        // other streams registered.
        emitter.setCancellable(BooleanListenerDisposable(
                preferences,
                listener
            )
        )
    }
}
