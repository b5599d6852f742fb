/*
 * Delegates a Float property to one preference key. Reads pick a getter by the runtime type of
 * defaultValue and must end in a Float, while writes always go through putFloat.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putFloat

class FloatPreferenceProperty(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, Float> {
    /**
     * With defaultValue 1f a missing key reads as 1f; an Int, Long, Boolean or String default
     * makes the final cast throw.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        preferences.putFloat(key, value)
    }
}
