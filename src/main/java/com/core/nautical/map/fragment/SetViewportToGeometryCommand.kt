package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import kotlinx.coroutines.flow.collect

// Runs the SetViewportToGeometry viewport command and waits for its flow to complete.
internal suspend fun MapboxMapFragment.setViewportToGeometryCommand(cmd: Commands.Viewport.SetViewportToGeometry) {
    val mapboxMap = binding!!.mapboxMapView
    val flow = invokeCommandSetViewport(mapboxMap, cmd)
    // Suspends until the command's flow completes; the caller resumes only after that.
    flow.collect()
}
