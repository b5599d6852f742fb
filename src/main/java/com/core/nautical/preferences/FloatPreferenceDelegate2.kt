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
 * A [ReadWriteProperty] reading and writing the Float stored under [key], falling back to [defaultValue]
 *
 * @param preferences The shared preferences object
 */
internal class FloatPreferenceDelegate2 constructor(
       private val preferences: SharedPreferences,
       private val key: String,
       private val defaultValue: Any) : ReadWriteProperty<Any?, Float> {

    /**
     * The getter is picked by the runtime type of defaultValue, so defaultValue must be a Float
     * for the cast to succeed. With nothing stored, the default comes back, e.g. default 1.5f
     * reads 1.5f.
     */
    @Suppress("UNCHECKED_CAST") override fun getValue(thisRef: Any?, property: KProperty<*>): Float =  when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Double -> preferences.getDouble(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
        } as Float


    /**
     * Gets called when a new value is set to the value handled by this object, causes the new value to be written to
     * [SharedPreferences]
     *
     * @param thisRef The class which holds the delegated property
     * @param property An object describing the [KProperty] which this object is delegating the get/set calls for
     * @param value The new value which is to be set
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // Boxing value to Any reuses the same type dispatch as getValue. Because value is always a
        // Float here, the putFloat branch is the one taken, writing under key.
        when (val newValue: Any = value) {
            is Int -> preferences.putInt(key, newValue)
            is Long -> preferences.putLong(key, newValue)
            is Float -> preferences.putFloat(key, newValue)
            is Double -> preferences.putDouble(key, newValue)
            is Boolean -> preferences.putBoolean(key, newValue)
            is String -> preferences.putString(key, newValue)
            else -> throw TypeCastException("Unsupported type: ${Float::class.java.kotlin.qualifiedName}")
        }

    }
}
