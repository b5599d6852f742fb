/*
 * Maps a nullable Float property onto one SharedPreferences key and uses the default value as the
 * stored form of null. The getter reads through a getter chosen by the type of defaultValue and
 * can turn the default back into null. The setter stores either the given Float or the default.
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
 * nullIfDefault decides whether the default reads back as null or as itself.
 */
internal class NullableFloatPreferenceDelegate5(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any,
    private val nullIfDefault: Boolean
)
    : ReadWriteProperty<Any?, Float?> {

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Float? {

        // A Float default such as 0f calls getFloat(key, 0f), so a missing key reads 0f.
        val value =
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Float::class.qualifiedName}")
            } as Float

        // A stored value equal to the default reads as null when requested
        return if (nullIfDefault && value == defaultValue) null
        else value
    }

    /**
     * Example with default 0f: setting null stores 0f, and the next get returns null if
     * nullIfDefault is true, else 0f. An explicit write of 0f reads back the same way as a null
     * write.
     */
    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Float?
    ) {

        // Null writes the default value back
        when (val newValue = value ?: defaultValue) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.qualifiedName}")
        }
    }
}
