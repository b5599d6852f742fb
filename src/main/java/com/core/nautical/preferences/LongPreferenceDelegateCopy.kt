/*
 * Backs a Kotlin delegated property with one SharedPreferences key. Reads choose the getter from
 * the runtime type of default and return the result cast to Long. Writes choose the putter from
 * the runtime type of the assigned value, so the stored type follows what is written, not default.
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

class LongPreferenceDelegateCopy internal constructor(private val prefs: SharedPreferences, private val key: String, private val default: Any) : ReadWriteProperty<Any?, Any?> {
    /**
     * With default 0L and no stored entry, getLong returns 0L, and that value is what the property
     * reads.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Double -> prefs.getDouble(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is String -> prefs.getString(key, default)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        } as Long
    }

    /**
     * A null value, or any type outside the six listed, reaches the else branch and throws
     * TypeCastException before anything is written.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) = when (value) {
        is Int -> prefs.putInt(key, value as Int)
        is Long -> prefs.putLong(key, value as Long)
        is Float -> prefs.putFloat(key, value as Float)
        is Double -> prefs.putDouble(key, value as Double)
        is Boolean -> prefs.putBoolean(key, value as Boolean)
        is String -> prefs.putString(key, value as String)
        else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
    }
}
