/*
 * Pushes a speed reading to a string collector as knots with one decimal, using the view model's
 * shared formatter.
 */
package com.core.nautical.overlay.viewmodel

import android.location.Location
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.util.Units

// Emits the current speed, then resets the text to zero after 4 seconds.
internal suspend fun speedTextFlow(
    collector: FlowCollector<String>,
    location: Location
) {
    collector.emit(value = ActiveTrackDetailsViewModel.oneDecimalFormat.format(
        Units.convertSpeed(
            location.speed
        )
    ))
    // delay suspends without blocking a thread. If the calling coroutine is cancelled during the
    // wait, the zero reading is never emitted.
    delay(timeMillis = 4000)
    collector.emit(
        ActiveTrackDetailsViewModel.oneDecimalFormat.format(
            0.0
        )
    )
}
/**
 * Location.speed is a Float in metres per second. It is widened to Double before
 * metersPerSecondToKnots converts it.
 */
private fun Units.UnitConverter.convertSpeed(metersPerSecond: Float) = metersPerSecondToKnots(metersPerSecond.toDouble())
