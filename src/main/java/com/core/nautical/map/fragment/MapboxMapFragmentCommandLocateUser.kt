/*
 * Flies the camera to the user's current position as a producer step. It idles the viewport, then
 * builds camera options from the current camera state, the command, the position, the view size
 * and the position's screen pixel, and animates there. The end and the cancel of the animation
 * both finish the producer through the two callback classes.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.commands.viewport.makeLocateUser
import com.core.nautical.utils.DefaultAnimatorListener
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.viewport.viewport
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

private suspend fun ProducerScope<Unit>.commandLocateUser(
    view: MapView,
    fragment: MapboxMapFragment,
    user: Commands.Viewport.LocateUser
) {
    val mapView = view
    mapView.viewport.idle()
    val point = fragment.viewModel.state().location().userPosition().value
    // With no known position, emit once and close without animating.
    if (point == null) {
        trySendBlocking(Unit)
        close()
        return
    }
    val cameraAnimationsPlugin = mapView.camera
    val cameraOptions = makeLocateUser(
        view.getMapboxMap().cameraState,
        user,
        point,
        ScreenCoordinate(
            view.width.toDouble(),
            view.height.toDouble()
        ),
        mapView.getMapboxMap().pixelForCoordinate(point)
    )
    cameraAnimationsPlugin.flyTo(
        cameraOptions,
        animatorListener = DefaultAnimatorListener(
            endCallback = MapboxMapFragmentCommandLocateUserEndCallback(
                fragment,
                this
            ),
            cancelCallback = MapboxMapFragmentCommandLocateUserCancelCallback(
                fragment,
                this
            )
        )
    )
    // Suspends until either callback closes the channel.
    awaitClose()
}
