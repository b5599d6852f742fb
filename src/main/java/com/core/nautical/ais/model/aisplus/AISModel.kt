/*
 * Holds one vessel's AIS record: its source, position, update time, anchoring flag and associated
 * feature id are required, while identity, dimensions, motion, navigation status, ownership and
 * voyage fields may be null.
 */
package com.core.nautical.ais.model.aisplus

import com.core.nautical.ais.repository.AISBoatType

data class AISModel(
    val source: AISSource,
    val id: String?,
    val mmsi: Long?,
    val lastUpdated: Long,
    val longitude: Double,
    val latitude: Double,
    val shipType: AISBoatType?,
    val countryCode: String?,
    val isAnchored: Boolean,
    val course: Double?,
    val speed: Double?,
    val length: Double?,
    val width: Double?,
    val draught: Double?,
    val callSign: String?,
    val imo: String?,
    val name: String?,
    val navigationStatus: AISNavigationStatus?,
    val destination: String?,
    val owner: String?,
    val brand: String?,
    val model: String?,
    val associatedFeatureId: String,
    val eta: String?,
)
