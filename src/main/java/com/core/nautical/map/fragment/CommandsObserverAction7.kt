/*
 * Hands a PanAndZoomToLocation command to invokeCommandPanAndZoom on the map view and suspends
 * until the returned flow completes.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import kotlinx.coroutines.flow.collect

private suspend fun commandsObserverAction7(
    fragment: MapboxMapFragment,
    commands: Commands,
) = getBindingOf(fragment).mapboxMapView.let { mapView -> fragment.invokeCommandPanAndZoom(mapView, (commands as Commands.Viewport.PanAndZoomToLocation)) }.collect()
