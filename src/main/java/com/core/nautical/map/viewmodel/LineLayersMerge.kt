/*
 * Combines two LineLayers: both navigation fields come from navigationLayers, and every other
 * field is copied from layers.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.LineLayers

private suspend fun mergeLineLayers(navigationLayers: LineLayers, layers: LineLayers): LineLayers {
    val merged = layers.copy(
        navigateNextLineLayer = navigationLayers.navigateNextLineLayer,
        navigateBetweenWaypointsLineLayer = navigationLayers.navigateBetweenWaypointsLineLayer
    )

    return merged
}
