/*
 * Binds one preference key to a non-null String property through delegation. Reads use the getter
 * that matches defaultValue's runtime type, and writes go through the prefs putString extension.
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

internal class StringPreferenceDelegate8(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // defaultValue is both the fallback for an absent key and the selector of the getter; an
        // Int default, for example, runs getInt and then fails the String cast below.
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.java.kotlin.qualifiedName}")
        }

        // Only a String result passes the cast, so defaultValue must be a String for reads to
        // succeed.
        @Suppress("UNCHECKED_CAST")
        return value as String
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // Typing the argument as Any lets the shared dispatch compile, and a String argument
        // always reaches putString.
        val valueToSet: Any = value
        when (valueToSet) {
            is Int -> preferences.putInt(key, valueToSet)
            is Long -> preferences.putLong(key, valueToSet)
            is Float -> preferences.putFloat(key, valueToSet)
            is Double -> preferences.putDouble(key, valueToSet)
            is Boolean -> preferences.putBoolean(key, valueToSet)
            is String -> preferences.putString(key, valueToSet)
            else -> throw TypeCastException("Unsupported type: ${String::class.java.kotlin.qualifiedName}")
        }
    }
}
