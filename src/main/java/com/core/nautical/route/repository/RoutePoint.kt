/*
 * One route waypoint, which gets a random UUID id unless one is given.
 */
package com.core.nautical.route.repository

import java.util.UUID

data class RoutePoint(

    val id: String = UUID.randomUUID().toString(),

    val latitude: Double,
    val longitude: Double,
    val distance: Float,
    val bearing: Float

)
