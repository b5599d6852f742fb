/*
 * Backs a delegated property with one SharedPreferences key. A read picks a typed getter from the
 * runtime type of defaultValue and casts the result to Boolean. A write picks a typed putter from
 * the runtime type of the assigned value. The two choices are made independently, so the stored
 * type follows whatever was last assigned.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BooleanPreferenceDelegate9(private val preferences: SharedPreferences,
                                          private val key: String,
                                          private val defaultValue: Any) : ReadWriteProperty<Any?, Any> {

    /**
     * A key that was never written reads as defaultValue itself. A default of any type outside the
     * six listed makes the read throw TypeCastException before the cast.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Double -> preferences.getDouble(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
    } as Boolean

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        // Each assignment writes straight through under key, and the delegate keeps no cached
        // copy.
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.simpleName}")
        }
    }
}
