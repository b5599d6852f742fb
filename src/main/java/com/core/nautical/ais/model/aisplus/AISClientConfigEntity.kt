/*
 * Holds four preferred update interval and timing values for the AIS client.
 */
package com.core.nautical.ais.model.aisplus

data class AISClientConfigEntity(
    val preferredClientUpdateInterval: Int,
    val preferredNearWaterUpdateInterval: Int,
    val preferredUpdateLocationInterval: Int,
    val preferredUpdateAnonLocationTime: Int
)
