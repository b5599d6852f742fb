/*
 * Exposes one preference key as an RxJava stream of Boolean values. Each subscription builds its
 * own BooleanPreferenceFlowListener and emits the value stored now. It then registers the listener
 * for later changes and gives the emitter a BooleanPreferenceFlowDisposable that unregisters that
 * same listener.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

/**
 * defaultValue picks the typed getter and is the fallback for a missing key; only a Boolean
 * default gets past the cast to Boolean below.
 */
class BooleanPreferenceFlow2(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
)
    : i_2<Boolean> {

    override fun subscribe(emitter: h_2<Boolean>) {

        val listener =
            BooleanPreferenceFlowListener(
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

        // Registered only after the first emission, so a write that lands between the read above
        // and this call is not emitted.
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // Must wrap the exact listener registered above, or cancelling would leave it attached.
        emitter.setCancellable(BooleanPreferenceFlowDisposable(
                preferences,
                listener
            )
        )
    }
}
