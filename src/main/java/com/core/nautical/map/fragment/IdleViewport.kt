package com.core.nautical.map.fragment

import com.mapbox.maps.plugin.viewport.viewport

// Puts the map viewport into the idle state.
internal suspend fun MapboxMapFragment.idleViewport() {
    // binding must be non-null here; the !! throws otherwise.
    val mapboxMap = binding!!.mapboxMapView
    val viewportPluginApi = mapboxMap.viewport
    viewportPluginApi.idle()
}
