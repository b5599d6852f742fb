/*
 * Decides whether the distance/time container shows: true when either the time or the distance
 * text is present.
 */
package com.core.nautical.overlay.viewmodel

object PinDistTimeContainerVisible {
    operator fun invoke(distanceTimeText: DroppedPinDetailsViewModel.TimeDistanceText): Boolean {
        return distanceTimeText.time != null || distanceTimeText.distance != null
    }
}
