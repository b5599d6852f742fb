/*
 * Removes a route and its details through RouteRepository, merging both removals into success
 * Results exposed either as a Flow or as a Single of the first Result.
 */
package com.core.nautical.route.usecase

import com.core.nautical.common.Result
import kotlinx.coroutines.Dispatchers as k0_2
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import app.route.core.RouteRepository

class DeleteRouteUseCase(private val routeRepository: RouteRepository) {

    fun currentTimeMillis() = System.currentTimeMillis()

    /**
     * Deletes the route and all its details by route ID.
     */
    fun deleteRoute(routeId: String): Flow<Result<Unit>> {
        // Both removals get the same timestamp.
        val now = currentTimeMillis()
        // Each pair of removal emissions yields one success; the values are ignored, and an error
        // from either side fails the stream.
        val rxObservable = routeRepository.removeRoute(routeId, now)
            .zipWith(
                routeRepository.removeRouteDetails(routeId, now)
            ) { t1, t2 ->
                Result.success(Unit)
            }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(rxObservable).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .asFlow()
            .flowOn(k0_2.IO)
    }

    /**
     * Deletes the route and all its details by route ID.
     * Emits [Result.Success]
     */
    fun deleteRouteOrError(routeId: String): Single<Result<Unit>> {
        // Only the first Result is kept; an empty flow makes the Single fail with
        // NoSuchElementException.
        return deleteRoute(routeId)
            .asObservable()
            .firstOrError()
    }
}
