/*
 * Holds one vessel's AIS report with MMSI identity, position, course and status. Size, naming,
 * voyage and speed fields are nullable when absent.
 */
package com.core.nautical.ais.model.aisplus

data class AISEntity(
    val source: String,
    val mmsi: Long,
    val lastUpdated: Long,
    val longitude: Double,
    val latitude: Double,
    val shipType: String?,
    val countryCode: String,
    val isAnchored: Boolean,
    val course: Double,
    val speed: Double?,
    val length: Double?,
    val width: Double?,
    val draught: Double?,
    val name: String?,
    val callSign: String?,
    val imo: String?,
    val navigationStatus: Int?,
    val destination: String?,
    val eta: String?
)
