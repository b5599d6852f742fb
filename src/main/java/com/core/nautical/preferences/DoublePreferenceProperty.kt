/*
 * Delegates a Double property to one preference key. Reads pick a getter by the runtime type of
 * defaultValue, while writes always go through putDouble whatever that type is.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putDouble

class DoublePreferenceProperty(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, Double> {
    /**
     * With defaultValue 2.5 a missing key reads as 2.5; an Int, Long, Float, Boolean or String
     * default returns a value that the cast to Double rejects, so the read throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Double::class.simpleName}")
        } as Double

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
        preferences.putDouble(key, value)
    }
}
