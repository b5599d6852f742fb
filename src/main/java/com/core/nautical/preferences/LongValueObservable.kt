package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import io.reactivex.ObservableEmitter as h_2
import io.reactivex.ObservableOnSubscribe as i_2
import prefs.getDouble

/**
 * This class exposes the shared [preferences] as a source of [Long] values.
 *
 * @param preferences The [SharedPreferences] which can be changed.
 * @param key The key which is used to store the value.
 * @param defaultValue The default value of the shared preferences for [Long].
 */
internal class LongValueObservable<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any

) : i_2<T> {

    /**
     * Emits the current value first, then registers the listener. It then hands over a
     * registration whose cancel removes that same listener.
     */
    override fun subscribe(it: h_2<T>) {

        val listener = LongValueListener<T>(key, it, preferences, defaultValue)

        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(Long::class.javaObjectType).simpleName}")
        }
        // defaultValue must be a Long. An Int default is read with getInt and then fails this cast
        // with ClassCastException.
        it.onNext(value as Long as T)

        preferences.registerOnSharedPreferenceChangeListener(listener)
        it.setCancellable(LongValueListenerRegistration(preferences, listener))
    }
}
