/*
 * Binds a Float property to one SharedPreferences key, so reading the property reads the key and
 * assigning it writes the key. getValue picks the getter from the runtime type of the default
 * given at construction, while setValue picks the writer from the runtime type of the assigned
 * value. Nothing is cached, so each access goes straight to the preferences object.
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
class FloatPreferenceDelegate(private val preferences: SharedPreferences, private val key: String, private val default: Any?)
    : ReadWriteProperty<Any?, Float> {
    // The stored value is read by the type of the default and must then be a Float
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float = when (default) {
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        is Double -> preferences.getDouble(key, default)
        is Boolean -> preferences.getBoolean(key, default)
        is String -> preferences.getString(key, default)
        else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
    } as Float

    /**
     * A Float boxed as Any matches only the Float branch, so the key is written through the
     * imported putFloat extension; assigning 2.5f stores 2.5f under key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // Boxing the value as Any lets the when test its runtime type against the same list of
        // kinds that getValue uses.
        when (val newValue: Any = value) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue.toString())
            else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
        }
    }
}
