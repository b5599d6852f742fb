package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import kotlinx.coroutines.flow.collect

// Runs the FitBounds viewport command and waits for its flow to complete.
internal suspend fun MapboxMapFragment.fitBoundsCommand(cmd: Commands.Viewport.FitBounds) {
    // The !! throws if binding is null, before any flow starts.
    val mapboxMap = binding!!.mapboxMapView
    val flow = invokeCommandFitBounds(mapboxMap, cmd)
    flow.collect()
}
