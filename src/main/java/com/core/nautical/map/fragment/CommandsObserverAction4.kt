/*
 * Unwraps the Refresh command's inner command for invokeCommandFollow with both flags true, then
 * collects the flow until it completes.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import kotlinx.coroutines.flow.collect

private suspend fun commandsObserverAction4(
    fragment: MapboxMapFragment,
    commands: Commands,
) = getBindingOf(fragment).mapboxMapView.let { mapView ->
    fragment.invokeCommandFollow(mapView, (commands as Commands.BoatLock.Refresh).command, true, true)
}.collect()
