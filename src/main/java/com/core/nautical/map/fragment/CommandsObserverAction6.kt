/*
 * Hands a PanToSpecificLocation command to invokeCommandPanTo on the map view and suspends until
 * the returned flow completes.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import kotlinx.coroutines.flow.collect

private suspend fun commandsObserverAction6(
    fragment: MapboxMapFragment,
    commands: Commands,
) = getBindingOf(fragment).mapboxMapView.let { mapView -> fragment.invokeCommandPanTo(mapView, (commands as Commands.Viewport.PanToSpecificLocation)) }.collect()
