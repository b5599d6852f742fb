/*
 * Backs a Long property with a SharedPreferences entry. A read picks a typed getter from the
 * runtime type of defaultValue and casts its result to Long. A write sends the Long through a type
 * switch to the matching put extension. Nothing is cached, so each access goes straight to
 * preferences.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class LongPreferenceDelegate9(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
)
    : ReadWriteProperty<Any?, Long> {

    /**
     * With default 5L this is getLong(key, 5L), which yields 5L for a missing key; a default of
     * any other type fails the Long cast.
     */
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Long =

        when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        } as Long

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Long
    ) {
        // Boxing to Any lets the when test the type; a Long value always lands in the putLong
        // branch.
        when (val newValue: Any = value) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        }
    }
}
