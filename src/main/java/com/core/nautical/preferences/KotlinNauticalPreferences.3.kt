package com.core.nautical.preferences

import android.content.Context
import com.core.nautical.profile.ProfileTabType
import prefs.BasePreferences
import prefs.PreferenceHolder
import prefs.putBoolean
import prefs.putLong

/**
 * Typed access to the shared preferences from BasePreferences; every getter reads mPreferences on
 * each call, so values are never cached here.
 */
class KotlinNauticalPreferences(
	context: Context
): BasePreferences(context) {

	val stringPrefFf = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_USER_ID, String::class.java)

	/**
	 * Removes every key in this file, including userId and consent; the nullable getters then
	 * return null. apply() updates memory at once and writes to disk in the background.
	 */
	fun clearPreferences() {
		mPreferences.edit().clear().apply()
	}

	/**
	 * Null when no user id was ever stored, after clearPreferences, or after setUserId(null).
	 */
	val userId        : String?
			get() = mPreferences.getString("NauticalApplicationPreferences.USER_ID", null)
	// Null when the consent was never stored
	val emailMarketingConsent: Boolean?
			get() = if (mPreferences.contains("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT"))  mPreferences.getBoolean("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT", false) else null
	/**
	 * Stored separately from the consent flag, so either can exist without the other; null only
	 * when the timestamp key is absent.
	 */
	val emailMarketingConsentTimestamp: Long?
			get() = if (mPreferences.contains("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT_TIMESTAMP"))  mPreferences.getLong("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT_TIMESTAMP", 0) else null
	/**
	 * Falls back to 0 when nothing was stored. It holds ProfileTabType.value, so the default must
	 * stay a valid value.
	 */
	val profileTabPosition: Int
			get() = mPreferences.getInt("NauticalApplicationPreferences.PROFILE_TAB_POSITION", 0)

	/**
	 * Does not touch the timestamp; call setEmailMarketingConsentTimestamp as well to keep the two
	 * in step.
	 */
	fun setEmailMarketingConsent(enable: Boolean) {
		mPreferences.putBoolean("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT", enable)
	}
	fun setEmailMarketingConsentTimestamp(timestampMs: Long) {
		mPreferences.putLong("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT_TIMESTAMP", timestampMs)
	}
	/**
	 * Stores type.value rather than the enum, so changing the enum's values changes what earlier
	 * stored positions map to.
	 */
	fun setProfileTabPosition(type: ProfileTabType) {
		mPreferences.edit().putInt("NauticalApplicationPreferences.PROFILE_TAB_POSITION", type.value).commit()
	}
	/**
	 * A null userId removes the key rather than storing an empty value. commit() writes
	 * synchronously, so the userId getter sees the change on return.
	 */
	fun setUserId(userId: String?) {
		mPreferences.edit().putString("NauticalApplicationPreferences.USER_ID", userId).commit()
	}

	/**
	 * Each holder pairs one key with the type it is read and written as; a key must keep the same
	 * type across releases or stored values will not read back.
	 */
	val stringPrefB = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_B, String::class.java)
	val stringPrefC = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_C, String::class.java)
	val boolPrefD = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_D, Boolean::class.java)
	val boolPrefE = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_E, Boolean::class.java)
	val boolPrefF = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_F, Boolean::class.java)
	val boolPrefG = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_G, Boolean::class.java)
	val doublePrefH = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_H, Double::class.java)
	val doublePrefI = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_I, Double::class.java)
	val boolPrefJ = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_J, Boolean::class.java)
	val doublePrefK = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_K, Double::class.java)
	val doublePrefL = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_L, Double::class.java)
	val stringPrefM = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_M, String::class.java)
	val stringPrefN = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_N, String::class.java)
	val stringPrefO = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_O, String::class.java)
	val stringPrefP = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_P, String::class.java)
	val longPrefQ = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_Q, Long::class.java)
	val longPrefR = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_R, Long::class.java)
	val longPrefS = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_S, Long::class.java)
	val stringPrefT = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_T, String::class.java)

	val boatDetailOwner = PreferenceHolder(mPreferences, NauticalApplicationPreferences.boatDetailOwner, String::class.java)
	val stringPrefV = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_V, String::class.java)
	val stringPrefW = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_W, String::class.java)
	val stringPrefX = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_X, String::class.java)
	val stringPrefY = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_Y, String::class.java)
	val stringPrefZ = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_Z, String::class.java)
	val floatPrefA = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_AA, Float::class.java)
	val floatPrefB = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_BB, Float::class.java)
	val floatPrefC = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_CC, Float::class.java)
	val floatPrefD = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_DD, Float::class.java)
	val floatPrefE = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_EE, Float::class.java)
	val floatPrefF = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_FF, Float::class.java)
	val longPrefG = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_GG, Long::class.java)
	val longPrefH = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UU, Long::class.java)
	val longPrefI = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_INT_II, Long::class.java)

	val boolPrefJU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_IS_BOOLEAN_JUU, Boolean::class.java)
	val boolPrefK = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_IS_BOOLEAN_KUU, Boolean::class.java)
	/**
	 * Uses the same key as longPrefUU, so a write through either holder is seen by both.
	 */
	val longPrefLU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUUU, Long::class.java)

	val longPrefMU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUMM, Long::class.java)
	val longPrefNU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUNN, Long::class.java)
	val longPrefOU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUOO, Long::class.java)
	val longPrefPU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUPP, Long::class.java)
	val intPref = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_INT_QQ, Int::class.java)
	val longPrefRU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UURR, Long::class.java)
	val longPrefSU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUSS, Long::class.java)
	val longPrefTU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUTT, Long::class.java)
	val longPrefUU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUUU, Long::class.java)
	val longPrefVU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUVV, Long::class.java)
	val longPrefWU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUWW, Long::class.java)
	val longPrefX = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUXX, Long::class.java)
	val longPrefYU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUYY, Long::class.java)
	val longPrefZU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUZZ, Long::class.java)
	val longPrefAa = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUAA, Long::class.java)
	val stringPrefBb = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_UUBB, String::class.java)
	val boolPrefCc = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOLEAN_UUCC, Boolean::class.java)
	val boolPrefDd = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOLEAN_UUDD, Boolean::class.java)
	val boolPrefEe = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOLEAN_UUEE, Boolean::class.java)

	companion object

}
