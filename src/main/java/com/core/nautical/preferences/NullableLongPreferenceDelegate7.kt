/*
 * Backs a nullable Long property with one preference key. Reads pick the getter from
 * defaultValue's runtime type and cast the result to Long. With nullIfDefault set, a value equal
 * to the default reads as null, and writing null stores the default, so null round-trips.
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

internal class NullableLongPreferenceDelegate7(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Long?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? {
        // A Long default selects getLong(key, defaultValue), so an absent key gives the default
        // itself.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        }

        // Only a Long result passes this cast; an Int default, for instance, returns an Int here
        // and throws.
        @Suppress("UNCHECKED_CAST")
        value as Long

        // A stored value equal to the default is reported as null when requested
        return if (nullIfDefault && value == defaultValue) {
            // Example: with default 0L and nullIfDefault true, an absent key or a stored 0L reads
            // as null, and a stored 5L reads as 5L.
            null
        } else {
            value
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        // Null writes the default value back
        val valueToSet = value ?: defaultValue
        // A non-null argument always takes the putLong branch; only null falls back to
        // defaultValue's own type.
        @Suppress("USELESS_CAST")
        when (valueToSet) {
            is Int -> preferences.putInt(key, valueToSet)
            is Long -> preferences.putLong(key, valueToSet)
            is Float -> preferences.putFloat(key, valueToSet)
            is Double -> preferences.putDouble(key, valueToSet)
            is Boolean -> preferences.putBoolean(key, valueToSet)
            is String -> preferences.putString(key, valueToSet)
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        }
    }
}
