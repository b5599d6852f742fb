/*
 * Passes the waypoints unchanged to AutoRouteRepository and returns the repository's kotlinx Flow
 * of Result-wrapped response models as is. It adds no threading or error mapping of its own.
 */
package com.core.nautical.autorouting.usecase

import com.core.nautical.autorouting.repository.AutoRouteRepository
import com.core.nautical.autorouting.repository.AutoRoutingResponseModel
import com.core.nautical.common.Result
import com.core.nautical.route.repository.RouteStateRepository

import kotlinx.coroutines.flow.Flow as Flow2

class GetAutoRouteUseCase(private val autoRouteRepository: AutoRouteRepository) {

    fun getAutoRoute(waypoints: List<RouteStateRepository.WayPoint>):
            Flow2<Result<AutoRoutingResponseModel>> {
        return autoRouteRepository.getAutoRoute(waypoints)
    }

}
