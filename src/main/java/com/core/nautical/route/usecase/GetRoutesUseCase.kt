/*
 * Streams the repository's route list as a coroutine Flow of list items wrapped in Result. The
 * RxJava 1 source is bridged to RxJava 2 and then to a Flow, and routes lacking a name or uuid, or
 * marked removed, are dropped.
 */
package com.core.nautical.route.usecase

import com.core.nautical.common.Result
import com.core.nautical.route.firebase.model.INauticalRoute
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import app.route.core.RouteRepository
import routelist.RouteListItemUI as RouteListItem
import rx.schedulers.Schedulers

/**
 * Use case for retrieving routes
 */
class GetRoutesUseCase(
    private val routeRepository: RouteRepository
) {

    /**
     * Filters out routes without a name or uuid and routes marked as removed
     */
    private fun filterRoutes(list: List<INauticalRoute>) = list.filter { route ->
        !route.name.isNullOrBlank() &&
                !route.uuid.isNullOrBlank() &&
                !route.isRemoved()
    }

    /**
     * Emits one Result for each list the repository observable emits, keeping the descending order
     * it was asked for; a failure emits one Result.Error and then completes.
     */
    fun getAllRoutes(): Flow<Result<List<RouteListItem>>> {
        // catch sits after flowOn, so errors from the repository, the bridge or the mapping all
        // become Result.Error instead of reaching the collector as exceptions.
        return RxJavaInterop.toV2Observable(
            routeRepository.getRouteList(Sort.DESCENDING, false)
                .subscribeOn(Schedulers.io())
        )
            .asFlow()
            .map(::filterRoutes)
            .map { list -> Result.success(list.map { RouteListItem(it.uuid, it.name, it.timestamp) }) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                emit(Result.Error("Failed to retrieve routes: ${e.message}", e))
            }
    }
}
