/*
 * Three outcomes of an auto-routing request, told apart by which of a waypoint list and an Int
 * message each one carries.
 */
package com.core.nautical.autorouting.repository

import com.core.nautical.route.repository.RouteStateRepository

sealed class AutoRoutingResponseModel {
    data class OK(val waypoints: List<RouteStateRepository.WayPoint>) : AutoRoutingResponseModel()
    data class WARNING(val message: Int, val waypoints: List<RouteStateRepository.WayPoint>) :
        AutoRoutingResponseModel()
    data class ERROR(val message: Int) : AutoRoutingResponseModel()
}
