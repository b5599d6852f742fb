/*
 * Converts each upstream route-point result and passes it downstream. Successes become update
 * info. Errors are logged and then forwarded unchanged.
 */
package com.core.nautical.route

import com.core.nautical.common.Result
import com.core.nautical.route.map.model.NauticalCoordUI
import kotlinx.coroutines.flow.FlowCollector
import app.util.LogLevel
import app.util.log

class UpdateRouteFlowCollector<R>(
    private val collector: FlowCollector<Result<EditRouteViewModel.RouteUpdateInfo>>,
    private val routeId: String
) : FlowCollector<R> {

    override suspend fun emit(value: R) {
        // Points are numbered from zero in list order, so three points become coordinates 0, 1 and
        // 2. An empty list yields an update with no coordinates.
        collector.emit(
            when (val result = value as Result<List<EditRouteViewModel.RoutePoint>>) {
                is Result.Success -> Result.Success(
                    EditRouteViewModel.RouteUpdateInfo(
                        routeId,
                        result.value.mapIndexed { index, point ->
                            NauticalCoordUI(index, point.latitude, point.longitude)
                        }
                    )
                )

                is Result.Error -> {
                    log(LogLevel.Error, EditRouteViewModel.TAG, "Unable to update route with routeId: $routeId. ${result.message}")
                    // The same error object is emitted after logging.
                    result
                }
            }
        )
    }
}
