/*
 * Names the partners a harbor can be booked through.
 */
package com.core.nautical.harbours.rest

enum class HarborBookingPartnerIdentifier {
    SE_DOCKSPOT,
    SE_MOORINGO
}
