/*
 * Writes a route's coordinates and its update timestamp through the repository and reports both
 * writes as one Flow of Result. Each repository call is turned into an RxJava 2 Observable on the
 * io scheduler and then into a Flow. The two flows are zipped into a success that carries the
 * input coords. Any error from either write is caught and emitted as Result.error with the route
 * id.
 */
package com.core.nautical.route.map.usecase

import com.core.nautical.common.Result
import app.location.Coordinate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.rx2.asFlow
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter
import app.route.core.RouteRepository

class UpdateRouteCoordsUseCase(private val repository: RouteRepository) {

    private fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun <T : Coordinate> update(id: String, coords: List<T>): Flow<Result<List<T>>> {
        // A single time is read once and passed to both writes, so the coordinates and the route
        // timestamp carry the same value.
        val updateTime = currentTimeMillis()
        val coordsUpdate = ObservableConverter.toV2Observable(repository.setRouteCoordinates(id, coords, updateTime))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .asFlow()
        val updateTimestamp = ObservableConverter.toV2Observable(repository.updateRouteTimestamp(id, updateTime))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .asFlow()
        // zip stops when either flow completes, so if one write completes without emitting, no
        // Result is emitted at all.
        return coordsUpdate.zip(updateTimestamp) { _, _ ->
            Result.success(coords)
        }
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .catch {
                emit(
                    Result.error(
                        "Failed to update route with id: $id",
                        it
                    )
                )
            }
    }
}
