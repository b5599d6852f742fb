/*
 * Turns the repository's observable plotter list into a coroutine Flow of aggregate track
 * statistics. Each emitted list drops removed traces and is folded into count, distance and
 * duration, then wrapped as success; an upstream error ends the flow with one failure Result.
 */
package com.core.nautical.profile.statistics

import app.plotter.data.PlotterRepository
import com.core.nautical.common.Result
import com.core.nautical.plotter.create.model.PlotterTraceRealm
import hu.akarnokd.rxjava.interop.RxJavaInterop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import org.threeten.bp.Duration
import tracks.TrackStatistics

class GetStatisticsUseCase(private val plotterRepo: PlotterRepository) {
    /**
     * flowOn(IO) moves only the upstream observation off the collector's dispatcher. Example:
     * traces with distance 2.0 and 3.0 and times 600000 and 300000 ms give count 2, covered 5.0,
     * duration 900000 ms.
     */
    fun get(): Flow<Result<TrackStatistics>> = RxJavaInterop.toV2Observable(plotterRepo.observePlotters(false))
        .asFlow()
        .flowOn(Dispatchers.IO)
        .map { plotters ->
            // Sum up count, distance and duration of all tracks that are not removed
            plotters.filterNot(PlotterTraceRealm::isRemoved)
                .fold(TrackStatistics(0, 0.0, Duration.ZERO)) { acc, next ->
                    TrackStatistics(
                        acc.trackCount + 1,
                        acc.covered + next.totalDistance,
                        acc.duration.plusMillis(next.totalTime)
                    )
                }
        }
        .map { Result.success(it) }
        .catch { error -> emit(Result.failure("Failed to retrieve Track Statistics from plotters", error)) }

    /**
     * Each call builds a new flow.
     */
    fun execute() = get()
}
