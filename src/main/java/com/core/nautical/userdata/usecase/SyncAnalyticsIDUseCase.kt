/*
 * Wraps the repository's Flow-based analytics ID sync for RxJava callers, turning flows into
 * Singles that map errors to an error Result.
 */
package com.core.nautical.userdata.usecase

import com.core.nautical.common.Result
import com.core.nautical.userdata.firebase.AnalyticsIDFirebaseRepo
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.rx2.asObservable

class SyncAnalyticsIDUseCase(private val repository: AnalyticsIDFirebaseRepo) {

    fun syncFromLocal(): Flow<Result<Unit>> = repository.syncFromLocal()

    fun syncFromLocalSingle(): Single<Result<Unit>> {
        // singleOrError needs exactly one emission; zero or several become an error mapped to
        // Result.error.
        return syncFromLocal().asObservable().singleOrError()
                .onErrorReturn { Result.error("Failed to sync Analytics id from local to firebase.", it) }
    }

    fun syncToLocal(): Flow<Unit> = repository.syncToLocal()

    fun syncToLocalThenFromLocalSingle(): Single<Result<Unit>> {
        // Starts syncFromLocal for each syncToLocal emission, so the merged stream must emit
        // exactly once.
        return syncToLocal()
                .flatMapMerge { syncFromLocal() }
                .asObservable().singleOrError()
                .onErrorReturn { Result.error("Failed to sync Analytics id from local to firebase.", it) }
    }
}
