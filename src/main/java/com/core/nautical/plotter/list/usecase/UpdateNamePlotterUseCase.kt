/*
 * Renames a plotter, passing the repository's RxJava 1 result through RxJava 2 into a coroutine
 * Flow of Result, with upstream work moved to the IO dispatcher.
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

class UpdateNamePlotterUseCase(private val repo: PlotterRepository) {
    fun update(id: String, newName: String): Flow<Result<Unit>> {
        // A failure is emitted as one error Result quoting both the id and the new name, so
        // collectors never see the exception; catch sits before flowOn, so it also runs on IO.
        return RxJavaBridge.toV2Observable(repo.renamePlotter(id, newName))
            .asFlow()
            .map { Result.success(Unit) }
            .catch { error ->
                emit(Result.error("Failed to update name of plotter id: $id to name:$newName", error))
        }
        .flowOn(Dispatchers.IO)
    }
}
