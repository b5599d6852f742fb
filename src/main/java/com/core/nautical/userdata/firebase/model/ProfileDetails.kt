/*
 * Serializable profile names and email; defaults give Firebase a no-argument constructor, and
 * extra stored fields are ignored.
 */
package com.core.nautical.userdata.firebase.model

import com.google.firebase.database.IgnoreExtraProperties as e_2
import java.io.Serializable

@e_2
data class ProfileDetails(
        val givenName: String? = null,
        val familyName: String? = null,
        val displayName: String? = null,
        val email: String? = null,
        val lastUpdated: Long = 0
) : Serializable
