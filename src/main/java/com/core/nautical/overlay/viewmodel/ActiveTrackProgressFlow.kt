/*
 * Wraps the repository's update flow so that collectors get ProgressState values and not raw
 * updates.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.plotter.active.ActivePlotterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveTrackProgressFlow(
    private val upstream: Flow<ActivePlotterRepository.ActiveUpdate>,
    private val viewModel: ActiveTrackDetailsViewModel
) : Flow<ActiveTrackDetailsViewModel.ProgressState> {
    override suspend fun collect(collector: FlowCollector<ActiveTrackDetailsViewModel.ProgressState>) {
        // The flow is cold. Each call to collect starts its own upstream collection and a new
        // adapter around the caller's collector.
        upstream.collect(
            ActiveTrackProgressCollector(
                collector = collector ,
                viewModel = viewModel
            )
        )
    }
}
