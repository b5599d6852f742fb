/*
 * Adapts route-progress updates from ActiveRouteProgressUseCase into the view model's
 * ProgressState and emits each one to the downstream collector.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel.ProgressState
import com.core.nautical.route.navigate.ActiveRouteProgressUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressStateCollector(
    private val downstream: FlowCollector<ProgressState>
) : FlowCollector<ActiveRouteProgressUseCase.ProgressState> {

    override suspend fun emit(value: ActiveRouteProgressUseCase.ProgressState) {
        // hasActiveRoute is always true here, and only percent is taken from the upstream value.
        downstream.emit(
            ProgressState(
                hasActiveRoute = true,
                percent = value.percent,
            )
        )
    }
}
