/*
 * Deletes a plotter by id, turning the repository's RxJava 1 result into a coroutine Flow of
 * Result whose upstream work runs on the IO dispatcher.
 */
package com.core.nautical.plotter.list.usecase

import com.core.nautical.common.Result
import hu.akarnokd.rxjava.interop.RxJavaInterop as RxJavaBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import app.plotter.data.PlotterRepository

class DeletePlotterUseCase(private val repo: PlotterRepository) {
    fun deletePlotter(id: String): Flow<Result<Unit>> {
        // There is one success per item the repository emits and none if it completes empty; any
        // failure becomes a single error Result naming the id, and the flow then ends.
        return RxJavaBridge.toV2Observable(repo.removePlotter(id))
            .asFlow()
            .map { Result.success(Unit) }
            .catch { error ->
                emit(Result.error("Failed to delete plotter item with id: $id", error))
        }
        .flowOn(Dispatchers.IO)
    }
}
