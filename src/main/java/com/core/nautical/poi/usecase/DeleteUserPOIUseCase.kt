/*
 * Deletes a point of interest by id, bridging the repository's older RxJava observable through
 * RxJava 2 onto the io scheduler and into a Flow of Result values.
 */
package com.core.nautical.poi.usecase

import com.core.nautical.common.Result
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import poi.PoiRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter

class DeleteUserPOIUseCase(
    private val poiRepository: PoiRepository
) {
    fun delete(id: String): Flow<Result<Unit>> {
        // Success is emitted once per upstream item, so a deletion that completes without items
        // emits nothing.
        return ObservableConverter.toV2Observable(poiRepository.deletePoi(id))
            .subscribeOn(Schedulers.io())
            .asFlow()
            .flowOn(Dispatchers.IO)
            .map { Result.success(Unit) }
            .catch {
                // Errors end the flow with this failure rather than reaching the collector.
                emit(Result.failure("Unable to delete POI with id: $id", it))
            }
    }
}
