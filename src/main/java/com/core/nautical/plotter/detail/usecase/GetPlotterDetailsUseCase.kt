/*
 * Exposes the repository's RxJava 1 plotter streams as coroutine Flows of Result. Each observable
 * is bridged to RxJava 2 by the interop converter and then to a Flow. Items are mapped to detail
 * UI models, and any upstream error becomes one Result.Error that ends the flow.
 */
package com.core.nautical.plotter.detail.usecase

import com.core.nautical.common.Result
import dispatchers.IoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import app.plotter.data.PlotterRepository
import plotter.detail.PlotterDetailUI
import plotter.detail.toDetailUi
import rx.schedulers.Schedulers
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter

class GetPlotterDetailsUseCase(private val plotterRepository: PlotterRepository) {

    /**
     * flowOn comes before map here, so only upstream collection moves to the IoDispatchers
     * context. toDetailUi runs in the collector's context, but its errors are still caught below.
     */
    fun getPlotterDetails(id: String): Flow<Result<PlotterDetailUI>> =
        ObservableConverter.toV2Observable(plotterRepository.getPlotter(id).subscribeOn(Schedulers.io()))
            .asFlow()
            .flowOn(IoDispatchers.io())
            .map { plotter -> Result.success(plotter.toDetailUi()) }
            .catch { throwable ->
                emit(Result.Error("Unable to retrieve plotter details for: $id", throwable))
            }

    /**
     * Plotters flagged isRemoved are dropped, and an empty list still yields a success. Because
     * flowOn follows map, the filtering and conversion also run on the IoDispatchers dispatcher.
     */
    fun getAllPlotterDetails(): Flow<Result<List<PlotterDetailUI>>> =
        ObservableConverter.toV2Observable(plotterRepository.observePlotters(false).subscribeOn(Schedulers.io()))
            .asFlow()
            .map { plotters ->
                Result.success(
                    plotters
                        .filter { !it.isRemoved }
                        .map { it.toDetailUi() }
                )
            }
            .flowOn(IoDispatchers.io())
            .catch { throwable ->
                emit(Result.Error("Unable to retrieve plotter details", throwable))
            }
}
