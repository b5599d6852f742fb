package com.core.nautical.ais.model.aisplus

/**
 * Only id and countryCode are required; isAnonymized is nullable, so null stays distinct from
 * false, and position may be absent.
 */
data class AISPlusLocationDataRequest (
    val id: String,
    val isAnonymized: Boolean?, // Whether the data is anonymized
    val countryCode: String, // Vessel country
    val name: String?, // Vessel name
    val brand: String?, // Vessel brand
    val model: String?, // Vessel model
    val owner: String?, // Vessel owner
    val type : Int?, // Vessel type
    val length: Double?, // Vessel length
    val width: Double?, // Vessel width
    val draft: Double?, // Vessel draft
    val course: Double?, // Vessel course
    val speed: Double?, // Vessel speed
    val lat: Double?, // Latitude
    val lon: Double? // Longitude
) {
    /** The form AISRepository builds: the user's token (or anonymous id) identifies the vessel; device fields are not sent. */
    constructor(
        authToken: String?, isAnonymous: Boolean, vesselUuid: String, androidId: String?, manufacturer: String?,
        model: String?, osVersion: String?, typeId: Int?, length: Double?, width: Double?, draught: Double?,
        course: Double?, speed: Double?, latitude: Double?, longitude: Double?,
    ) : this(id = authToken ?: vesselUuid, isAnonymized = isAnonymous, countryCode = "", name = null, brand = null, model = null, owner = null,
        type = typeId, length = length, width = width, draft = draught, course = course, speed = speed, lat = latitude, lon = longitude)
}
