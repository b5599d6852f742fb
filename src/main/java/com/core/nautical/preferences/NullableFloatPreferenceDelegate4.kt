/*
 * Maps a nullable Float property onto one SharedPreferences key that only holds non-null values,
 * so the default doubles as the marker for absence.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import kotlin.TypeCastException
import kotlin.properties.ReadWriteProperty
import prefs.getDouble
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

/**
 * nullIfDefault decides whether the marker is hidden on read; when false, a null written earlier
 * reads back as the default itself.
 */
class NullableFloatPreferenceDelegate4(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any,
    private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Float?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float? {
        // The default must be a Float for this cast to succeed, since its type picks the getter
        // whose result is cast.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        } as Float
        // A stored value equal to the default reads back as null when nullIfDefault is set
        return if (nullIfDefault && value == defaultValue) null else value
    }

    /**
     * Example with default 0f and nullIfDefault true: setting null stores 0f, the next read
     * compares 0f == 0f and returns null; setting 2.5f stores 2.5f and reads back 2.5f.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float?) {
        // Writing null stores the default
        val realValue = value ?: defaultValue
        when (realValue) {
            is Int -> preferences.putInt(key, realValue)
            is Long -> preferences.putLong(key, realValue)
            is Float -> preferences.putFloat(key, realValue)
            is Double -> preferences.putDouble(key, realValue)
            is Boolean -> preferences.putBoolean(key, realValue)
            is String -> preferences.putString(key, realValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.simpleName}")
        }
    }
}
