/*
 * Creates a route through RouteRepository and reports it as a Flow of Result holding the route id,
 * with the repository's Rx source bridged to RxJava 2 and then to a Flow.
 */
package com.core.nautical.route.usecase

import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import app.route.core.RouteRepository
import java.util.UUID

class CreateRouteUseCase(
    private val routeRepository: RouteRepository
) {
    /**
     * Without an explicit id a random UUID string is used, so each such Params names a new route.
     */
    data class Params(
        val name: String?,
        val id: String = UUID.randomUUID().toString()
    )

    data class RouteData(
        val id: String
    )

    private fun currentTimeMillis() = System.currentTimeMillis()

    fun createRoute(params: Params): Flow<Result<RouteData>> {
        // Falls back to the overload without a name when there is no name or the repository returns null
        val single = params.name?.let {
            routeRepository.createRouteWithDetails(params.id, it, currentTimeMillis())
        } ?: routeRepository.createRouteWithDetails(params.id, currentTimeMillis())

        val observable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(single)
        return observable.asFlow()
            .map {
                // The id comes from params, not from the repository's emission; any upstream error
                // becomes one error Result instead.
                Result.success(RouteData(params.id))
            }
            .catch { e ->
                emit(Result.error("Failed to create route, got error: ${e.message}", e))
            }
    }
}
