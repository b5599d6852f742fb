/*
 * Exposes one preference key as a nullable Boolean property through Kotlin delegation. Reads pick
 * the getter by the runtime type of defaultValue and then require the result to be a Boolean.
 * Writes turn null into defaultValue, so with nullIfDefault set, writing null and reading back
 * gives null.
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

internal class BooleanPreferenceDelegate5(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any,
        private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Boolean?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        // The branch is chosen by defaultValue's type, not by the property type. For example, a
        // false default calls getBoolean(key, false), which gives false when the key is absent.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
        }

        // This cast succeeds only when the read value is a Boolean, so any other default type
        // makes the read throw here.
        @Suppress("UNCHECKED_CAST")
        value as Boolean

        // A stored value equal to the default is reported as null when requested
        return if (nullIfDefault && value == defaultValue) {
            // Example: with default false and nullIfDefault true, an absent key or a stored false
            // reads as null, and a stored true reads as true.
            null
        } else {
            value
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        // Null writes the default value back
        val valueToSet = value ?: defaultValue
        // A non-null argument is a Boolean and takes the putBoolean branch; only a null argument
        // falls through to defaultValue's own type.
        @Suppress("USELESS_CAST")
        when (valueToSet) {
            is Int -> preferences.putInt(key, valueToSet)
            is Long -> preferences.putLong(key, valueToSet)
            is Float -> preferences.putFloat(key, valueToSet)
            is Double -> preferences.putDouble(key, valueToSet)
            is Boolean -> preferences.putBoolean(key, valueToSet)
            is String -> preferences.putString(key, valueToSet)
            else -> throw TypeCastException("Unsupported type: ${Boolean::class.java.kotlin.qualifiedName}")
        }
    }
}
