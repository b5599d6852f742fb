/*
 * Backs a nullable Long property with one preference key. getValue reads through the getter chosen
 * by the default's type, casts the result to Long and can map a value equal to the default to
 * null. setValue stores null as the default, so null written and then read back with nullIfDefault
 * set comes back as null.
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

/**
 * The default drives both directions: it selects the getter on reads and replaces null on writes.
 */
internal class LongPreferenceDelegate(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Long?>  {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
        val value: Any? = when(defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        }

        // The cast passes only for a Long read, which needs a Long default.
        val finalValue = value as Long

        // A stored value equal to the default reads as null when requested
        if(nullIfDefault && finalValue == defaultValue){
            // With default 0L, a stored 0L or a missing key reads as null when nullIfDefault is
            // true, and 5L reads as 5L; an Int default of 0 never equals a Long, so it never
            // yields null here.
            return null
        }

        return finalValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        // Null is written as the default rather than removing the key, so afterwards the key reads
        // back as that default.
        val finalValue: Any = if(value == null) defaultValue else value

        // The type is taken from the final value, so a null write stores under the default's type.
        when(finalValue) {
            is Int -> preferences.putInt(key, finalValue)
            is Long -> preferences.putLong(key, finalValue)
            is Float -> preferences.putFloat(key, finalValue)
            is Double -> preferences.putDouble(key, finalValue)
            is Boolean -> preferences.putBoolean(key, finalValue)
            is String -> preferences.putString(key, finalValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        }
    }
}
