/*
 * Holds harbor contact details, and any of the four fields may be null.
 */
package com.core.nautical.harbours.rest

data class HubContactInformation(
    val url : String?,
    val email : String?,
    val mainPhone : String?,
    val secondaryPhone : String?
)
