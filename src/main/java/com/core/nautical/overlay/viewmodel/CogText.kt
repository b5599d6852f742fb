package com.core.nautical.overlay.viewmodel

import android.location.Location
import app.math.roundToInt as roundFloatToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Shows the bearing, then falls back to "--" after four seconds without a new fix.
internal suspend fun FlowCollector<String>.cogText(location: Location) {
    // The bearing is shown as a whole number followed by the degree sign.
    emit("${location.bearing.roundFloatToInt()}°")
    // If this coroutine is cancelled during the wait, "--" is never emitted.
    delay(4000L)
    emit("--")
}
