/*
 * Flattens the camera pitch to 0 and signals completion over a producer channel. A tilted map is
 * eased flat over 300 ms; ending or cancelling that animation sends one Unit and closes the
 * channel, releasing awaitClose.
 */
package com.core.nautical.map.fragment

import com.core.nautical.utils.DefaultAnimatorListener
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal suspend fun resetPitch(
    view: MapView,
    collector: ProducerScope<Unit>,
) {
    // Any pitch above 0, such as 45 degrees, takes the animated branch; a pitch of exactly 0 skips
    // it.
    return if (view.mapboxMap.cameraState.pitch > 0.0) {
        view.camera
            .easeTo(
                CameraOptions.Builder()
                    .pitch(0.0)
                    .build(),
                MapAnimationOptions.Builder()
                    .duration(300L)
                    .build(),
                DefaultAnimatorListener(
                    onAnimationEnd = {
                        collector.trySendBlocking(Unit)
                        collector.close()
                    },
                    onAnimationCancel = {
                        collector.trySendBlocking(Unit)
                        collector.close()
                    },
                ),
            )
        collector.awaitClose()
    } else {
        // Already flat: nothing to animate, finish right away.
        collector.trySendBlocking(Unit)
        collector.close()
        // The channel is already closed here, so awaitClose returns without suspending.
        collector.awaitClose()
    }
}
