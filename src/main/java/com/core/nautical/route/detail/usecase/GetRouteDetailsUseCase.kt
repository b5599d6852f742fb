/*
 * Loads a route and its detail data from the repository as two RxJava streams, bridges each into a
 * coroutine Flow, and pairs their latest values into a RouteItem wrapped in a Result. getDetails
 * then turns each successful pair into a RouteZone through RouteBuilder and passes errors through
 * unchanged.
 */
package com.core.nautical.route.detail.usecase

import com.core.nautical.common.Result
import dispatchers.IoDispatchers
import hu.akarnokd.rxjava.interop.RxJavaInterop as RxInterop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import app.route.core.RouteRepository
import app.gpx2.RouteItem
import app.route.RouteBuilder
import app.route.RouteZone
import io.reactivex.schedulers.Schedulers as Schedulers2

class GetRouteDetailsUseCase(
    private val repo: RouteRepository
) {

    fun getDetails(routeId: String): Flow<Result<RouteZone>> {
        return getFullDetails(routeId)
            .map { result ->
                when (result) {
                    is Result.Success -> Result.Success(
                        RouteBuilder().buildRoute(result.data.route, result.data.detail)
                    )
                    is Result.Error -> result
                }
            }
    }

    private fun getFullDetails(routeId: String): Flow<Result<RouteItem>> {

        val routeFlow = RxInterop.toV2Observable(repo.getRoute(routeId))
            .subscribeOn(Schedulers2.io())
            .asFlow()


        val detailFlow = RxInterop.toV2Observable(repo.getRouteDetailData(routeId))
            .subscribeOn(Schedulers2.io())
            .asFlow()

        // combine waits until both streams have emitted, then pairs the latest route and detail on
        // every later emission; any upstream exception becomes one Error result, after which the
        // flow ends.
        return combine(
            routeFlow,
            detailFlow
        ) { route, detail ->
            Result.success(RouteItem(route, detail))
        }
            .catch { e ->
                emit(Result.error("Failed to retrieve route details", e))
            }
            .flowOn(IoDispatchers.io())
    }
}
