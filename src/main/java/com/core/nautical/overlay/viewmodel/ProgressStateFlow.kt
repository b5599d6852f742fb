/*
 * Exposes an upstream progress flow as a Flow of ProgressState. Each collect call collects the
 * upstream once and maps every item through a new ProgressStateCollector.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel.ProgressState
import com.core.nautical.route.navigate.ActiveRouteProgressUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressStateFlow(
    private val upstream: Flow<ActiveRouteProgressUseCase.ProgressState>
) : Flow<ProgressState> {

    override suspend fun collect(collector: FlowCollector<ProgressState>) {
        upstream.collect(ProgressStateCollector(collector))
    }
}
