/*
 * Serializable consent record kept in the user's Firebase data, where database fields unknown to
 * the class are ignored on read; from builds it from stored preferences, filling only
 * email-marketing consent and its timestamp.
 */
package com.core.nautical.userdata.firebase

import com.core.nautical.preferences.KotlinNauticalPreferences
import java.io.Serializable
import com.google.firebase.database.IgnoreExtraProperties as e_2

@e_2
data class ConsentDetails(
    val marketingEmail: MarketingEmail? = null,
    val termsOfUse: TermsOfUse? = null
): Serializable {
    companion object {
        /**
         * Terms of use is always left null here, so it is never taken from preferences.
         */
        fun from(preferences: KotlinNauticalPreferences): ConsentDetails {
            return ConsentDetails(
                marketingEmail = MarketingEmail(preferences.emailMarketingConsent, preferences.emailMarketingConsentTimestamp),
                termsOfUse = null
            )
        }
    }
}
