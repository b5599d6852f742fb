/*
 * Holds the full details of one harbor. Its id, name, country, type, position and booking flags
 * are always present. The description, media, attributes, partners, contact data, area, subtitle
 * and info texts are nullable and may be absent.
 */
package com.core.nautical.harbours.rest

data class HarborDetailsEntity(
    val id: Int,
    val name: String,
    val country: String,
    val harborType: HarborTypeEntity,
    val lat: Double,
    val lon: Double,
    val isBookable: Boolean,
    val isHamnguiden: Boolean,
    val description: String?,
    val images: List<HarborImage>?,
    val attributes: List<String>?,
    val bookingPartners: List<HarborBookingPartner>?,
    val contactInformation: HubContactInformation?,
    val area: String?,
    val subtitle: String?,
    val contactInformationHG: String?,
    val urls: List<String>?,
    val generalInfo: String?,
    val maritimeInfo: String?,
    val videos: List<String>?
)
