/*
 * Backs an Int property with a SharedPreferences entry under a fixed key. Reads choose a typed
 * getter by the runtime type of defaultValue, which is also the fallback when the key is absent,
 * and cast the result to Int. Writes box the value and choose a typed put extension the same way.
 * In practice defaultValue must be an Int, since any other getter's result fails the final cast.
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
 * Preference delegate for a [Int] preference with a default value.
 */
class IntPreferenceDelegate(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Any
) : ReadWriteProperty<Any?, Int> {
    /**
     * If the key holds a value of another type, the platform getter throws ClassCastException. The
     * message in the else branch names the delegate's type, not the default's.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Int::class.qualifiedName}")
            } as Int

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // Boxing to Any lets the shared type dispatch run, and an Int value always takes the
        // putInt branch.
        when (val v: Any = value) {
            is Int -> preferences.putInt(key, v)
            is Long -> preferences.putLong(key, v)
            is Float -> preferences.putFloat(key, v)
            is Double -> preferences.putDouble(key, v)
            is Boolean -> preferences.putBoolean(key, v)
            is String -> preferences.putString(key, v)
            else -> throw TypeCastException("Unsupported type: ${Int::class.qualifiedName}")
        }
    }
}
