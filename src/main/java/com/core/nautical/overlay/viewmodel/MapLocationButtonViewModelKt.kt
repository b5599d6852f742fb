/*
 * Compares two LocationQuality values by kind alone and ignores accuracy, so GOOD(12) matches
 * GOOD(30), although data-class equality would say they differ.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.MapLocationButtonViewModel.LocationQuality.GOOD
import com.core.nautical.overlay.viewmodel.MapLocationButtonViewModel.LocationQuality.NONE
import com.core.nautical.overlay.viewmodel.MapLocationButtonViewModel.LocationQuality.WEAK

fun MapLocationButtonViewModel.LocationQuality.isSameAs(
    other: MapLocationButtonViewModel.LocationQuality
): Boolean {
    return (this is GOOD && other is GOOD) ||
            (this is NONE && other is NONE) ||
            (this is WEAK && other is WEAK)
}
