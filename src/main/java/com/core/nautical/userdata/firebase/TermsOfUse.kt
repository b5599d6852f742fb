/*
 * Firebase record of privacy and terms-of-use timestamps; unknown stored fields are ignored.
 */
package com.core.nautical.userdata.firebase

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class TermsOfUse(
    val privacyTimestamp: Long? = null,
    val termsOfUseTimestamp: Long? = null
)
