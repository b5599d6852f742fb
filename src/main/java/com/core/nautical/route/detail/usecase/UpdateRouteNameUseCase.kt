/*
 * Renames a route through the repository, passing the current time in milliseconds with the new
 * name, and exposes the RxJava call as a coroutine Flow.
 */
package com.core.nautical.route.detail.usecase

import com.core.nautical.common.Result
import dispatchers.IoDispatchers
import hu.akarnokd.rxjava.interop.RxJavaInterop as RxInterop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import app.route.core.RouteRepository
import rx.schedulers.Schedulers

class UpdateRouteNameUseCase(
    private val repo: RouteRepository
) {
    fun updateName(routeId: String, newName: String): Flow<Result<Unit>> {
        // Each item the repository emits becomes Result.Success(Unit); errors are not caught here,
        // so they reach the collector as exceptions.
        return RxInterop.toV2Observable(
            repo.updateRouteName(
                routeId,
                newName,
                System.currentTimeMillis()
            )
                .subscribeOn(Schedulers.io())
        )
            .map { Result.Success(Unit) }
            .asFlow()
            .flowOn(IoDispatchers.io())
    }
}
