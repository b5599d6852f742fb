/*
 * Backs a nullable delegated property with one SharedPreferences key. Reads use the getter
 * matching default's runtime type and cast the result to String. When nullIfDefault is set, a
 * stored value equal to default reads as null. Writes store default in place of null, so assigning
 * null and then reading returns null whenever nullIfDefault is set.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString
import prefs.getDouble

class StringPreferenceDelegate2 internal constructor(private val prefs: SharedPreferences, private val key: String,
                                                    private val default: Any, private val nullIfDefault: Boolean) : ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // With default "auto", a missing entry and a stored "auto" both give "auto" here, while a
        // stored "km" gives "km".
        val pref = when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Double -> prefs.getDouble(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is String -> prefs.getString(key, default)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        } as String
        // a stored value equal to the default reads as null when requested
        return if (nullIfDefault && pref == default) null else pref
    }

    /**
     * The putter is chosen by the runtime type of the new value, or of default when the value is
     * null. Any type outside the six listed throws TypeCastException before anything is written.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) = when (val newValue = value ?: default) {
        is Int -> prefs.putInt(key, newValue)
        is Long -> prefs.putLong(key, newValue)
        is Float -> prefs.putFloat(key, newValue)
        is Double -> prefs.putDouble(key, newValue)
        is Boolean -> prefs.putBoolean(key, newValue)
        is String -> prefs.putString(key, newValue)
        else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
    }
}
