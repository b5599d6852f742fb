package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import kotlinx.coroutines.flow.collect

// Runs the LocateUser viewport command and waits for its flow to complete.
internal suspend fun MapboxMapFragment.locateUserCommand(cmd: Commands.Viewport.LocateUser) {
    val mapboxMap = binding!!.mapboxMapView
    val flow = invokeCommandLocateUser(mapboxMap, cmd)
    // Collecting without a body runs the flow and discards its values.
    flow.collect()
}
