/*
 * Adapts a flow of route-point results into route-update results for a single route id.
 */
package com.core.nautical.route

import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateRouteFlow(
    private val upstream: Flow<Result<List<EditRouteViewModel.RoutePoint>>>,
    private val routeId: String,
) : Flow<Result<EditRouteViewModel.RouteUpdateInfo>> {

    override suspend fun collect(collector: FlowCollector<Result<EditRouteViewModel.RouteUpdateInfo>>) {
        // Each collect call collects upstream once, through a new adapter that forwards to this
        // collector.
        upstream.collect(UpdateRouteFlowCollector(collector, routeId))

    }
}
