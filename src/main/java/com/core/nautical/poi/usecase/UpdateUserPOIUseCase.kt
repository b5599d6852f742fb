/*
 * Updates a POI's name and/or color through the repository, turning each repository observable
 * into an RxJava 2 observable on the io scheduler and then into a Flow. A failed update becomes a
 * Result.failure. The name flow emits null when its update succeeds, so when the flows are
 * combined only a name failure replaces the color result.
 */
package com.core.nautical.poi.usecase

import com.core.nautical.common.Result
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter
import io.reactivex.schedulers.Schedulers as Schedulers2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import poi.PoiRepository

class UpdateUserPOIUseCase(private val repo: PoiRepository) {

    /**
     * A null name or color skips that update; if both are null, the flow emits one success.
     */
    fun update(id: String, name: String?, color: POIColor?): Flow<Result<Unit>> {
        val nameFlow = if (name != null) {
            // If this observable completes without emitting, nothing is combined, so the color
            // update never runs.
            ObservableConverter.toV2Observable(repo.updateName(id, name)).subscribeOn(Schedulers2.io()).asFlow()
                .map { null as Result<Unit>? }
                .catch {
                    emit(
                        Result.failure(
                            "Unable to update name for POI (id: $id, name: $name)",
                            it
                        )
                    )
                }
        } else flowOf<Result<Unit>?>(null)
        // This flow is cold, so each name emission subscribes to it again and repeats the color
        // update.
        val colorFlow = if (color != null) {
            ObservableConverter.toV2Observable(repo.updateColor(id, color.code)).subscribeOn(Schedulers2.io()).asFlow()
                .map { Result.success(Unit) }
                .catch {
                    emit(
                        Result.failure(
                            "Unable to update color for POI (id: $id, color: $color)",
                            it
                        )
                    )
                }
        } else flowOf(Result.success(Unit))
        // The color result is emitted for each result of the name update, unless the name update failed
        return nameFlow.flatMapMerge { nameFailure -> colorFlow.map { nameFailure ?: it } }
    }
}
