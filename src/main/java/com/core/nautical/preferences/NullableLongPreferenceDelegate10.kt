/*
 * Backs a nullable Long property with a SharedPreferences entry and uses defaultValue as a
 * sentinel for null. Reads return null when nullIfDefault is set and the stored value equals
 * defaultValue, and writes store null as defaultValue. For example, with defaultValue -1L and
 * nullIfDefault true, setting null writes -1L and the next read gives null, while setting 5L reads
 * back 5.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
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
 * Preference delegate for a [Long] preference, where the value may be nullable. If [nullIfDefault]
 * is true, [defaultValue] will be used for default and reset operations, but will instead be
 * converted to null on get operations.
 */
class NullableLongPreferenceDelegate(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Long?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
        // The getter is chosen by the runtime type of defaultValue and its result is cast to Long,
        // so defaultValue has to be a Long for the read to succeed.
        val value =
                when (defaultValue) {
                    is Int -> preferences.getInt(key, defaultValue)
                    is Long -> preferences.getLong(key, defaultValue)
                    is Float -> preferences.getFloat(key, defaultValue)
                    is Double -> preferences.getDouble(key, defaultValue)
                    is Boolean -> preferences.getBoolean(key, defaultValue)
                    is String -> preferences.getString(key, defaultValue)
                    else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
                } as Long
        // The comparison uses equals on boxed values, so a value explicitly set equal to
        // defaultValue also reads back as null.
        return if (nullIfDefault && value == defaultValue) null else value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        // The elvis gives v the type Any. A non-null Long goes to putLong, and null falls back to
        // the branch for the default's type.
        val v = value ?: defaultValue
        when (v) {
            is Int -> preferences.putInt(key, v)
            is Long -> preferences.putLong(key, v)
            is Float -> preferences.putFloat(key, v)
            is Double -> preferences.putDouble(key, v)
            is Boolean -> preferences.putBoolean(key, v)
            is String -> preferences.putString(key, v)
            else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        }
    }
}
