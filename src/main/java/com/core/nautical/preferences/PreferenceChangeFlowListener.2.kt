/*
 * Forwards changes of one SharedPreferences key to an Observer as Long values, re-reading the key
 * on each change.
 */
package com.core.nautical.preferences

import android.content.SharedPreferences
import kotlin.TypeCastException
import prefs.getDouble
import streams.Observer

/**
 * Publish changes in the [SharedPreferences] that match the target [key].
 */
class PreferenceChangeFlowListener(
  private val key: String,
  private val emitter: Observer<Long>,
  private val preferences: SharedPreferences,
  private val defaultValue: Any
) : SharedPreferences.OnSharedPreferenceChangeListener {
  override fun onSharedPreferenceChanged(
    sharedPreferences: SharedPreferences?,
    changedKey: String?
  ) {
    // A null changedKey never equals the non-null key, so notifications with no key emit nothing,
    // and other keys are ignored.
    if (changedKey == key) {
      // Reads from the preferences passed to the constructor, not from the callback argument; the
      // cast requires defaultValue to be a Long.
      emitter.onNext(
        when (defaultValue) {
          is Int -> preferences.getInt(key, defaultValue)
          is Long -> preferences.getLong(key, defaultValue)
          is Float -> preferences.getFloat(key, defaultValue)
          is Double -> preferences.getDouble(key, defaultValue)
          is Boolean -> preferences.getBoolean(key, defaultValue)
          is String -> preferences.getString(key, defaultValue)
          else -> throw TypeCastException("Unsupported type: ${Long::class.qualifiedName}")
        } as Long
      )
    }
  }
}
