/*
 * Flies the camera to a location and zoom built from the command and the current camera state,
 * then signals completion over a producer channel. Whether the flight ends or is cancelled, the
 * fragment's camera state is synced, one Unit is sent and the channel closed, which ends the final
 * awaitClose.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.commands.viewport.makePanAndZoomToSpecificLocation
import com.core.nautical.utils.DefaultAnimatorListener
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.viewport.viewport
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal suspend fun panAndZoomToSpecificLocation(
    collector: ProducerScope<Unit>,
    view: MapView,
    command: Commands.Viewport.PanAndZoomToLocation,
    fragment: MapboxMapFragment,
) {
    // Idles the viewport first so an active viewport state does not drive the camera during the
    // flight.
    view.viewport.idle()
    view.camera.flyTo(
        view.mapboxMap.cameraState.makePanAndZoomToSpecificLocation(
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
