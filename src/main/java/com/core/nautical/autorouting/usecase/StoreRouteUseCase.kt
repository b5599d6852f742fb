/*
 * Holds one route's details in memory so they can be written back later. storeRoute loads the
 * details for an id and caches them together with that id. restoreRoute sends the cached details
 * back through the repository and then clears the cache, while hasRoute tells whether a given id
 * is the cached one. storeRoute must have emitted before restoreRoute has anything to send, and a
 * later storeRoute replaces the earlier cache.
 */
package com.core.nautical.autorouting.usecase

import com.core.nautical.mvp.BaseUseCase2
import com.core.nautical.route.firebase.INauticalRouteDetail

import app.route.core.RouteRepository

import app.support.TextMessage

import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

import rx.Observable
import rx.schedulers.Schedulers

class StoreRouteUseCase(
    val routeRepository: RouteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : BaseUseCase2(threadExecutor, postExecutionThread) {

    val ASYNC_OPERATION_MESSAGE = "Route storing complete"
    var storedRouteDetail: INauticalRouteDetail? = null
    var storedRouteId: String? = null


    /**
     * False when nothing is stored; with "A" stored, hasRoute("A") is true and hasRoute("B") is
     * false.
     */
    fun hasRoute(routeID: String) = storedRouteId?.let {
        routeID == it
    }?:false

    fun restoreRoute() : Observable<TextMessage> {
        return routeRepository.updateRouteDetails(listOf(storedRouteDetail))
            .doOnNext {
                // The cache is dropped only once the update emits; if the update errors, the
                // stored detail is kept.
                clearStoredRoute()
            }

            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
    }

    fun storeRoute(routeID: String): Observable<TextMessage> {

        return routeRepository.getRouteDetailData(routeID)
            .observeOn(Schedulers.from(threadExecutor))
            .subscribeOn(Schedulers.from(threadExecutor))
            .map { result ->
                storedRouteDetail = result

                storedRouteId = routeID

                TextMessage(ASYNC_OPERATION_MESSAGE)
            }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
    }

    fun clearStoredRoute() {
        storedRouteDetail = null
        storedRouteId = null
    }

}
