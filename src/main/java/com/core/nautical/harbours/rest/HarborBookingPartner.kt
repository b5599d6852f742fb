/*
 * Ties a booking partner to its booking link and optional booking options.
 */
package com.core.nautical.harbours.rest

data class HarborBookingPartner(
    val identifier: HarborBookingPartnerIdentifier,
    val bookingUrl: String,
    val bookingInformation: List<HarborBookingInformation>?
)
