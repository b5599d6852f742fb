/*
 * Flow wrapper that emits one TimeDistanceText per upstream PositionToPinInfo. The wrapper does
 * nothing until it is collected.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.PositionToPinInfo
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.TimeDistanceText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TimeDistanceFlow(
    private val model: DroppedPinDetailsViewModel,
    private val upstream: Flow<PositionToPinInfo>
) :
    Flow<TimeDistanceText> {

    override suspend fun collect(collector: FlowCollector<TimeDistanceText>) {
        // Each collect call subscribes to the upstream flow anew through a fresh
        // TimeDistanceCollector.
        upstream.collect(TimeDistanceCollector(model, collector))
    }
}
