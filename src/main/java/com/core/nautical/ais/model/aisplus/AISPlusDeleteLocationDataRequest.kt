/*
 * Holds a country, a user ID and a delete flag as one immutable value.
 */
package com.core.nautical.ais.model.aisplus

data class AISPlusDeleteLocationDataRequest(
    val country: String,
    val userID: String,
    val delete: Boolean
)
