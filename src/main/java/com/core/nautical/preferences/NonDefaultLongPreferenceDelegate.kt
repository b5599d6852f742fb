/*
 * Binds a Long property to one SharedPreferences key, so reading the property reads the key and
 * assigning it writes the key. getValue chooses the getter from the runtime type of the
 * constructor's default, and setValue chooses the writer from the runtime type of the assigned
 * value. No value is cached between calls, so every access reaches the preferences object
 * directly.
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

/** @suppress */
class NonDefaultLongPreferenceDelegate(private val preferences: SharedPreferences, private val key: String, private val default: Any?)
    : ReadWriteProperty<Any?, Long> {
    // The stored value is read by the type of the default and must then be a Long
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long = when (default) {
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        is Double -> preferences.getDouble(key, default)
        is Boolean -> preferences.getBoolean(key, default)
        is String -> preferences.getString(key, default)
        else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
    } as Long

    /**
     * A Long boxed as Any matches only the Long branch, so the key is written through the imported
     * putLong extension; assigning 7L stores 7L under key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // Boxing the value as Any lets the when test its runtime type against the same list of
        // kinds that getValue uses.
        when (val newValue: Any = value) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue.toString())
            else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
        }
    }
}
