/*
 * Copies a route through the repository and reports the outcome as a Flow. The repository's RxJava
 * 1 result is bridged to RxJava 2, subscribed on the io scheduler, turned into a Flow, and each
 * emitted value is wrapped as a success.
 */
package com.core.nautical.route.map.usecase

import com.core.nautical.common.Result
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter
import app.route.core.RouteRepository
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class CreateRouteCopyUseCase(
    private val repo: RouteRepository
) {

    fun createCopy(routeId: String): Flow<Result<String>> {
        val onSuccess = ObservableConverter.toV2Observable(repo.createRouteCopy(routeId))
            .subscribeOn(Schedulers.io())
            .asFlow()
            .map {
                Result.success(it)
            }

        // catch comes before flowOn, so an upstream error ends the flow with one failure item
        // rather than being thrown to the collector.
        return onSuccess.catch {
            emit(Result.failure("Failed to copy route", it))
        }.flowOn(Dispatchers.IO)
    }
}
