/*
 * Maps country codes and stored preference names to four named countries plus an OTHER fallback.
 * Each entry carries a name string resource and an optional round flag drawable. The companion
 * also builds emoji flag strings from two-letter codes.
 */
package com.core.nautical.ais.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.Locale
import kotlin.enums.EnumEntries

enum class Country(@param:StringRes val nameResId: Int, @param:DrawableRes val roundFlagResId: Int?) {
    SE(app.res.R.string.lang_swedish, app.res.R.drawable.ic_round_flag_se),
    NO(app.res.R.string.lang_norwegian, app.res.R.drawable.ic_round_flag_no),
    DK(app.res.R.string.lang_danish, app.res.R.drawable.ic_round_flag_dk),
    FI(app.res.R.string.lang_finnish, app.res.R.drawable.ic_round_flag_fi),
    OTHER(app.res.R.string.lang_other, null);

    companion object {

        /**
         * Compares the upper-cased code with the enum names, so "se" gives SE, while null or
         * unknown codes such as "DE" fall back to OTHER.
         */
        fun fromCountryCode(countryCode: String?): Country {
            return countryCode?.let {
                entries.find { c -> c.name == countryCode.uppercase() }
            } ?: OTHER
        }

        /**
         * Language names map directly, and anything else is tried as a country code, so "OTHER"
         * returns OTHER.
         */
        fun fromPreferenceValue(name: String): Country {
            return when (name) {
                "Norwegian" -> NO
                "Swedish"   -> SE
                "Finnish"   -> FI
                "Danish"    -> DK
                else -> fromCountryCode(name)
            }
        }

        fun getAisPlusCountries(): EnumEntries<Country> = entries

        @get:JvmName("aisPlusCountries")
        val aisPlusCountries get() = getAisPlusCountries()

        // Maps each letter A-Z to the matching regional indicator symbol
        fun getFlagUnicodeString(countryCode: String?): String {
            // Null input, a wrong length or a non-letter returns an empty string, which FlagView
            // treats as no flag.
            return if (countryCode?.length == 2 && countryCode.all { it.isLetter() }) {
                // For 'S' (0x53): 0x53 - 0x41 + 0x1F1E6 = 0x1F1F8.
                val firstChar = Character.codePointAt(countryCode.uppercase(Locale.ROOT), 0) - 0x41 + 0x1F1E6
                val secondChar = Character.codePointAt(countryCode.uppercase(Locale.ROOT), 1) - 0x41 + 0x1F1E6
                String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
            } else {
                ""
            }
        }
    }

    /**
     * OTHER has five letters, so its flag is empty.
     */
    fun getFlagUnicodeString() = getFlagUnicodeString(name)
}
