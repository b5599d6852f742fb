/*
 * Animates only the camera bearing back to 0.0 (north up), leaving the other camera values unset.
 * It then suspends in awaitClose until the end or cancel callback emits once and closes the
 * channel.
 */
package com.core.nautical.map.fragment

import com.core.nautical.utils.DefaultAnimatorListener
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.flyTo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Unit>.commandNorthUp(view: MapView) {
    val mapboxMap = view.getMapboxMap()
    val cameraUpdate = CameraOptions.Builder()
        .bearing(0.0)
        .build()
    mapboxMap.flyTo(
        cameraUpdate,
        animatorListener = DefaultAnimatorListener(
            endCallback = MapboxMapFragmentCommandNorthUpEndCallback(this),
            cancelCallback = MapboxMapFragmentCommandNorthUpCancelCallback(this)
        )
    )
    awaitClose()
}
