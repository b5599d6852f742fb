/*
 * Trip views are visible exactly while tracking, because the flag passes through unchanged.
 */
package com.core.nautical.overlay.viewmodel

internal object TripVisibility : (Boolean) -> Boolean {
    override fun invoke(isTracking: Boolean): Boolean = isTracking
}
