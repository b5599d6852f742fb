/*
 * Hands the Follow command to invokeCommandFollow with both flags false and collects its flow; any
 * other command type throws ClassCastException.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import kotlinx.coroutines.flow.collect

private suspend fun commandsObserverAction3(
    fragment: MapboxMapFragment,
    commands: Commands,
) = getBindingOf(fragment).mapboxMapView.let { mapView ->
    fragment.invokeCommandFollow(mapView, (commands as Commands.BoatLock.Follow), false, false)
}.collect()
