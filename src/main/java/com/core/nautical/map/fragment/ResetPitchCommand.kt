/*
 * Resets the map view's pitch by collecting the flow from invokeResetPitch until it completes.
 */
package com.core.nautical.map.fragment

import kotlinx.coroutines.flow.collect

internal suspend fun MapboxMapFragment.resetPitchCommand() {
    val mapboxMap = binding!!.mapboxMapView
    val flow = invokeResetPitch(mapboxMap)
    flow.collect()
}
