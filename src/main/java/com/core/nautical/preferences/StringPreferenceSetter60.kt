/*
 * Writes a nullable String to a fixed key by dispatching on the value's runtime type.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.Unit
import prefs.putBoolean
import prefs.putDouble
import prefs.putFloat
import prefs.putInt
import prefs.putLong
import prefs.putString

class StringPreferenceSetter60(private val preferences: SharedPreferences, private val key: String): (String?) -> Unit {
    /**
     * invoke only forwards to write, so an instance can serve as a (String?) -> Unit callback.
     */
    override fun invoke(value: String?): Unit = write(value)

    private fun write(value: String?) {
        // A String value goes to the imported putString extension, but null matches no branch and
        // throws TypeCastException, so callers must not pass null.
        val typedValue: Any? = value
        when (typedValue) {
            is Int -> preferences.putInt(key, typedValue)
            is Long -> preferences.putLong(key, typedValue)
            is Float -> preferences.putFloat(key, typedValue)
            is Double -> preferences.putDouble(key, typedValue)
            is Boolean -> preferences.putBoolean(key, typedValue)
            is String -> preferences.putString(key, typedValue)
            else -> throw TypeCastException("Unsupported type: ${String::class.simpleName}")
        }
    }
}
