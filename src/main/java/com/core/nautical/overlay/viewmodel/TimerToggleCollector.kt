/*
 * Drives the view model's timer from the active plotter stream: a non-null update starts the timer
 * and null stops it.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.plotter.active.ActivePlotterRepository
import kotlinx.coroutines.flow.FlowCollector

internal class TimerToggleCollector(
    private val viewModel: ActiveTrackDetailsViewModel
) : FlowCollector<ActivePlotterRepository.ActiveUpdate?> {

    override suspend fun emit(value: ActivePlotterRepository.ActiveUpdate?) {
        // startTimer is called on every non-null update, not only on the first one.
        if (value != null) viewModel.startTimer()
        else viewModel.stopTimer()
    }
}
