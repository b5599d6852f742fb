/*
 * Delegated property backed by one SharedPreferences entry, typed at runtime rather than by T.
 * getValue selects a getter from defaultValue's runtime type and casts the result to Long.
 * setValue selects a put extension from the assigned value's runtime type, so assigning an Int
 * stores it with putInt.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import kotlin.TypeCastException
import kotlin.jvm.internal.Reflection
import kotlin.properties.ReadWriteProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

internal class LongPreferenceDelegate2<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any

) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Example: a default of 0L routes to getLong(key, 0L), so an absent key reads back as 0.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(Long::class.javaObjectType).simpleName}")
        }
        // Only a Long default gets past this cast; the other branches produce values the cast
        // rejects.
        return value as Long as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A null value matches no branch and throws TypeCastException.
        when(value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Reflection.getOrCreateKotlinClass(Long::class.javaObjectType).simpleName}")
        }
    }
}
