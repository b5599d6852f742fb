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
 * A [ReadWriteProperty] reading and writing the Long stored under [key], falling back to [defaultValue]
 *
 * @param preferences The shared preferences object
 */
internal class NullableLongPreferenceDelegate4 constructor(
       private val preferences: SharedPreferences,
       private val key: String,
       private val defaultValue: Any?,
       private val returnNullIfDefault: Boolean) : ReadWriteProperty<Any?, Long?> {

    /**
     * When returnNullIfDefault is set, a stored value equal to defaultValue reads as null. For
     * example, with default 0L, a stored 0L gives null and a stored 7L gives 7. defaultValue must
     * be a non-null Long; null or any other type throws.
     */
    @Suppress("UNCHECKED_CAST") override fun getValue(thisRef: Any?, property: KProperty<*>): Long? =  (when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Double -> preferences.getDouble(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
            } as Long).let {
        //just return the stored value if set to never return null
        if (!returnNullIfDefault) it
        //otherwise return null if the current value is the same as the default value
        else if (it == defaultValue) null
        else it
    }


    /**
     * Gets called when a new value is set to the value handled by this object, causes the new value to be written to
     * [SharedPreferences]
     *
     * @param thisRef The class which holds the delegated property
     * @param property An object describing the [KProperty] which this object is delegating the get/set calls for
     * @param value The new value which is to be set
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        //use the default value if the new value is null
        (value ?: defaultValue).let {

            // A null value writes defaultValue instead, so it reads back as null when
            // returnNullIfDefault is set. If value and defaultValue are both null, no branch
            // matches and TypeCastException is thrown.
            when (it) {
                is Int -> preferences.putInt(key, it)
                is Long -> preferences.putLong(key, it)
                is Float -> preferences.putFloat(key, it)
                is Double -> preferences.putDouble(key, it)
                is Boolean -> preferences.putBoolean(key, it)
                is String -> preferences.putString(key, it)
                else -> throw TypeCastException("Unsupported type: ${Long::class.java.kotlin.qualifiedName}")
            }
        }


    }
}
