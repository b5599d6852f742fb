/*
 * Joins distance, bearing, time and fuel text in that order with comma separators, skipping nulls
 * and returning null when the result is blank.
 */
package com.core.nautical.overlay.viewmodel

class PinDescriptionCombiner() {

    fun combine(
        distance: DroppedPinDetailsViewModel.TimeDistanceText,
        fuel: DroppedPinDetailsViewModel.BearingFuelText
    ): String? {
        return listOfNotNull(distance.distance, fuel.bearing, distance.time, fuel.fuel)
            .joinToString().let { if (it.isBlank()) null else it }
    }
}
