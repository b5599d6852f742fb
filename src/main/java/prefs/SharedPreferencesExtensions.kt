/*
 * Single-key writers on SharedPreferences, each opening and applying its own edit, plus the Double
 * reader that pairs with putDouble.
 */
package prefs

import android.content.SharedPreferences

// A Double is stored as its raw long bits.
fun SharedPreferences.getDouble(key: String, default: Double): Double =
    if (contains(key)) java.lang.Double.longBitsToDouble(getLong(key, 0L)) else default

/**
 * getDouble reverses this bit for bit, so -0.0 comes back as -0.0 and NaN as NaN.
 */
fun SharedPreferences.putDouble(key: String, value: Double) = edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()
/**
 * A null value removes the key, as SharedPreferences.Editor does.
 */
fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()
fun SharedPreferences.putLong(key: String, value: Long) = edit().putLong(key, value).apply()
fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()
fun SharedPreferences.putFloat(key: String, value: Float) = edit().putFloat(key, value).apply()
fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()
