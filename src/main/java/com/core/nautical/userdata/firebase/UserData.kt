/*
 * Bundles a user's IDs, profile, consent and other records with a timestamp.
 */
package com.core.nautical.userdata.firebase

import com.core.nautical.userdata.firebase.model.ExternalIDs
import com.core.nautical.userdata.firebase.model.ProfileDetails

/**
 * All defaults let Kotlin generate a no-argument constructor.
 */
data class UserData(
        val externalIDs: ExternalIDs? = null,
        val draraRo: DraraRo? = null,
        val profile: ProfileDetails? = null,
        val consentDetails: ConsentDetails? = null,
        val timestamp: Long? = null
)
