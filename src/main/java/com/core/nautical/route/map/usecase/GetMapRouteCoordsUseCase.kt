/*
 * Loads a route's details from the repository and decodes its encoded polyline into map
 * coordinates, which it emits as a Flow of Result. The RxJava 1 source is bridged to RxJava 2 and
 * then to a Flow. Decoding runs on the IO dispatcher, and any failure becomes a single failure
 * item that names the route id.
 */
package com.core.nautical.route.map.usecase

import com.core.nautical.common.Result
import com.core.nautical.route.map.model.NauticalCoordUI
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter
import coords.RouteCoordsCache
import coords.RouteMapCoords
import app.route.core.RouteRepository
import com.google.maps.android.PolyUtil as LatLngConverter
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class GetMapRouteCoordsUseCase(
    private val repo: RouteRepository
) {
    private val cache = RouteCoordsCache()

    fun get(routeId: String): Flow<Result<RouteMapCoords>> {
        val onSuccess = ObservableConverter.toV2Observable(repo.getRouteDetailData(routeId))
                .subscribeOn(Schedulers.io())
                .asFlow()
                    .map { detail ->
                        val routeCoords = RouteMapCoords()
                        routeCoords.uuid = detail.uuid
                        // PolyUtil.decode expands the encoded polyline string into LatLng points.
                        // Each point takes the cache's next index as it is mapped, so the indexes
                        // are assigned in decode order.
                        routeCoords.coords = LatLngConverter.decode(detail.coords).map { coord ->
                            NauticalCoordUI(
                                cache.nextIndex(),
                                coord.latitude,
                                coord.longitude
                            )
                        }

                        Result.success(routeCoords)
                    }
                    .flowOn(Dispatchers.IO)

        // catch is placed after flowOn, so it runs in the collector's context and also covers
        // exceptions raised while decoding on IO.
        return onSuccess.catch {
            emit(Result.failure("Failed to retrieve routeId: $routeId", it))
        }
    }
}
