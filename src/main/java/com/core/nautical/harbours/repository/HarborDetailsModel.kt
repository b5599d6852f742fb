/*
 * Data for a single harbour: its identity, position, type, booking flags and optional descriptive
 * content, media, booking partners, contact details and links. Any field not shown for a given
 * harbour may be null.
 */
package com.core.nautical.harbours.repository

import com.core.nautical.harbours.model.HarbourType
import com.core.nautical.harbours.rest.HarborBookingPartner
import com.core.nautical.harbours.rest.HarborImage
import com.core.nautical.harbours.rest.HubContactInformation

/**
 * As a data class, equality, hashCode and copy cover all twenty-one properties, lists included, so
 * two instances with the same id can still differ.
 */
data class HarborDetailsModel(
    var id: Int,
    var myVRId: String,
    var name: String,
    var country: String,
    var type: HarbourType,
    var lat: Double,
    var lon: Double,
    var isBookable: Boolean,
    var isHamnguiden: Boolean,
    var description: String?,
    var images: List<HarborImage>?,
    var attributes: List<String>?,
    var bookingPartners: List<HarborBookingPartner>?,
    var contactInformation: HubContactInformation?,
    var area: String?,
    var subtitle: String?,
    var contactInformationHG: String?,
    var urls: List<String>?,
    var generalInfo: String?,
    var maritimeInfo: String?,
    var videos: List<String>?
)
