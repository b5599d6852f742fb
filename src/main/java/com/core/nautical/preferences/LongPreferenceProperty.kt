/*
 * Delegates a Long property to one preference key. Reads pick a getter by the runtime type of
 * defaultValue and must end in a Long; writes always go through putLong.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putLong

class LongPreferenceProperty(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, Long> {
    /**
     * With defaultValue 0L a missing key reads as 0L; an Int, Float, Boolean or String default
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
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        preferences.putLong(key, value)
    }
}
