/*
 * Maps plotter updates to the progress state that ActiveTrackProgressFlow hands downstream, one
 * ProgressState for each incoming value.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.plotter.active.ActivePlotterRepository
import kotlinx.coroutines.flow.FlowCollector

class ActiveTrackProgressCollector<T>(
    private val collector: FlowCollector<ActiveTrackDetailsViewModel.ProgressState>,
    private val viewModel: ActiveTrackDetailsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must really be an ActiveUpdate at run time. The cast checks against the
        // concrete type, so any other value throws ClassCastException.
        val next = value as ActivePlotterRepository.ActiveUpdate

        // Only consolidated-coordinate updates count as loading. Every other update variant emits
        // isLoading false with currentTime 0.
        val progressState = when (next) {
            is ActivePlotterRepository.ActiveUpdate.ActiveConsolidatedCoordinates -> {
                // The time value comes from the view model's nonRouteProgress, given the update's
                // startTime.
                ActiveTrackDetailsViewModel.ProgressState(
                    isLoading = true,
                    currentTime = viewModel.nonRouteProgress.calculateProgress(next.startTime)

                )
            }
            else -> ActiveTrackDetailsViewModel.ProgressState(isLoading = false, currentTime = 0)
        }

        collector.emit(progressState)
    }
}
