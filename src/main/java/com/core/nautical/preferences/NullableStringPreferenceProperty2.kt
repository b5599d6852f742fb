/*
 * Property delegate over one SharedPreferences key that can present the default as null. getValue
 * reads the key with the getter that matches the type of defaultValue. setValue stores
 * defaultValue when null is assigned, so with nullIfDefault set, a null that is written reads back
 * as null. Non-null assignments are written with the put helper for their own runtime type.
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

class NullableStringPreferenceProperty2(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any,
    private val nullIfDefault: Boolean
) : ReadWriteProperty<Any?, Any?> {
    // Yields null instead of the stored value when it equals the default and nullIfDefault is set
    override fun getValue(thisRef: Any?, property: KProperty<*>) : Any? {
        val value = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
        // Example with default "none" and nullIfDefault true: a stored "none" returns null and a
        // stored "north" returns "north". With nullIfDefault false the default comes back
        // unchanged.
        return if (nullIfDefault && value == defaultValue) null else value
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null writes the default instead of removing the key.
        val actual = value ?: defaultValue
        when (actual) {
            is Int -> preferences.putInt(key, actual)
            is Long -> preferences.putLong(key, actual)
            is Float -> preferences.putFloat(key, actual)
            is Double -> preferences.putDouble(key, actual)
            is Boolean -> preferences.putBoolean(key, actual)
            is String -> preferences.putString(key, actual)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
