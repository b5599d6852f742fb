/*
 * Estimates arrival as the current instant plus the remaining distance divided by speed.
 */
package com.core.nautical.route.navigate

import org.threeten.bp.Instant

fun ActiveRouteProgressUseCase.ProgressState.estimateArrivalTime(speed: Double): Instant? {
    return try {
        // Fractional seconds are truncated; for example, 1800.0 / 3.0 gives 600 seconds.
        val seconds = (distanceLeft / speed).toLong()
        Instant.now().plusSeconds(seconds)
    }
    // an arithmetic overflow yields no estimate
    catch (e: ArithmeticException) {
        null
    }
}
