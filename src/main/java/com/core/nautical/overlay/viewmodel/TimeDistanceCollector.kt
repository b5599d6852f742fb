/*
 * Maps each position-to-pin value to distance and duration text and forwards it to a downstream
 * collector. The distance text needs pin, position and distance info all present; otherwise an
 * empty TimeDistanceText is emitted.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.PositionToPinInfo
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.TimeDistanceText
import kotlinx.coroutines.flow.FlowCollector

internal class TimeDistanceCollector<T>(
    private val model: DroppedPinDetailsViewModel,
    private val unsafeFlow: FlowCollector<TimeDistanceText>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a PositionToPinInfo makes this cast throw.
        val v = value as PositionToPinInfo
        val pin = v.pin
        val position = v.position
        val distInfo = v.distInfo

        // The duration is only computed when the speed is above the minimum
        val timeDistanceData = if (pin != null && position != null && distInfo != null) {
            model.formatDistanceTimeText(
                distInfo.distance,
                position.speed.takeIf {
                    // A speed equal to or below the minimum becomes null. For example, a speed
                    // exactly at the minimum yields no duration.
                    !(it <= DroppedPinDetailsViewModel.MIN_SPEED_FOR_DURATION)
                }
            )
        } else {
            TimeDistanceText(null, null)
        }

        unsafeFlow.emit(timeDistanceData)
    }
}
