/*
 * Flies the camera to a command's location, derived from the current camera state, and reports
 * completion on a producer channel. Both the end and cancel callbacks sync the fragment's camera
 * state, send one Unit and close the channel, so the trailing awaitClose returns either way.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.commands.viewport.makePanToSpecificLocation
import com.core.nautical.utils.DefaultAnimatorListener
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.viewport.viewport
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal suspend fun panToSpecificLocation(
    collector: ProducerScope<Unit>,
    view: MapView,
    command: Commands.Viewport.PanToSpecificLocation,
    fragment: MapboxMapFragment,
) {
    // Idles the viewport so no active viewport state competes with the flyTo camera animation.
    view.viewport.idle()
    view.camera.flyTo(
        view.mapboxMap.cameraState.makePanToSpecificLocation(
            command,
        ),
        animatorListener = DefaultAnimatorListener(
            onAnimationEnd = {
                fragment.syncCameraState()
                collector.trySendBlocking(Unit)
                collector.close()
            },
            onAnimationCancel = {
                fragment.syncCameraState()
                collector.trySendBlocking(Unit)
                collector.close()
            },
        ),
    )
    // Suspends until the animation listener closes the channel.
    collector.awaitClose()
}
