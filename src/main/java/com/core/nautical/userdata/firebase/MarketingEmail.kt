/*
 * Marketing email permission record read from Firebase; stored fields without a matching property
 * are ignored.
 */
package com.core.nautical.userdata.firebase

import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

@IgnoreExtraProperties
data class MarketingEmail(
    val allowed: Boolean? = null,
    val timestamp: Long? = null
) :
    Serializable
