/*
 * Serializable holder for one external ID; Firebase ignores extra stored fields.
 */
package com.core.nautical.userdata.firebase.model

import com.google.firebase.database.IgnoreExtraProperties as e_2
import java.io.Serializable

@e_2
data class ExternalIDs(
        val skippoId: String? = null
) : Serializable
