/*
 * Backs a nullable Long property with a single preference key, treating defaultValue as the marker
 * for null in both directions. Reads go through the getter chosen by the default's type and, when
 * removeDefault is set, turn a value equal to the default into null. Writes turn null into the
 * default before the value's own type picks a prefs put extension.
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
 * A [ReadWriteProperty] for a nullable Long stored in [preferences] under [key].
 * Reads yield null when [removeDefault] is set and the stored value equals [defaultValue];
 * writing null stores [defaultValue].
 */
class NullableLongPreferenceProperty2(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val removeDefault: Boolean) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // An absent key yields defaultValue from the getter, so with removeDefault set a
        // never-written key reads as null.
        val res = when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
        // Requires a Long default; other supported defaults produce a non-Long result and this
        // cast throws.
        val value = res as Long
        return if (removeDefault && value == defaultValue) null else value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // For example, writing null with default -1L stores -1L, which a later read with
        // removeDefault set returns as null.
        val value = value ?: defaultValue
        when (value) {
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is String -> preferences.putString(key, value)
            else -> throw TypeCastException("Unsupported type: ${Long::class.simpleName}")
        }
    }
}
