/*
 * Runs invokeCommandNorthUp on the map view and suspends until its flow completes.
 */
package com.core.nautical.map.fragment

import kotlinx.coroutines.flow.collect

private suspend fun commandsObserverAction2(
    fragment: MapboxMapFragment,
) = getBindingOf(fragment).mapboxMapView.let { mapView -> fragment.invokeCommandNorthUp(mapView) }.collect()
