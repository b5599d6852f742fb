/*
 * Moves the Mapbox viewport into a follow-the-boat state chosen by the lock kind, as a producer
 * step that emits one Unit and closes when finished. It starts from the current zoom, zero pitch,
 * a puck-synced bearing and the fragment's computed insets. Each lock kind overrides some of these
 * and records a viewport transition state, and then the viewport is idled before the transition
 * starts.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.commands.viewport.makeFollowBoat
import com.core.nautical.map.repository.ViewportTransitionState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.viewport
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/***
 * Transform boat locks into viewport states
 */
@SuppressWarnings("LongMethod")
internal suspend fun ProducerScope<Unit>.commandFollow(
    view: MapView,
    fragment: MapboxMapFragment,
    requireInsets: Boolean,
    follow: Commands.BoatLock.Follow,
    immediate: Boolean,
) {
    var zoom = view.getMapboxMap().cameraState.zoom
    var pitch = 0.0
    var bearing = FollowPuckViewportStateBearing.SyncWithLocationPuck as FollowPuckViewportStateBearing
    var insets = fragment.computeEdgeInsets(view)

    // When insets are required but cannot be computed, signal completion at once; awaitClose then
    // returns because the channel is already closed.
    if (requireInsets && insets == null) {
        trySendBlocking(Unit)
        close()
        awaitClose()
        return
    }
    when (follow) {
        is Commands.BoatLock.Follow.NorthUpFollow -> {
            fragment.mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW_WITH_BEARING_NORTH)
            bearing = FollowPuckViewportStateBearing.Constant(0.0)
        }
        is Commands.BoatLock.Follow.HeadUpFollowWithPitch -> {
            fragment.mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW_WITH_ROTATION_AND_PITCH)
            pitch = fragment.tiltRepository.zoomLevel.value
        }
        is Commands.BoatLock.Follow.HeadUpFollowWithPitchAtDefaultCenter -> {
            // Pushes the boat down the screen with a top inset of one third of the display height,
            // for example 1920 px gives 640.0, and fixes zoom at 14.
            insets = EdgeInsets(view.resources.displayMetrics.heightPixels / 3.0, 0.0, 0.0, 0.0)
            fragment.mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW_WITH_ROTATION_AND_PITCH)
            pitch = fragment.tiltRepository.zoomLevel.value
            zoom = 14.0
        }
        Commands.BoatLock.Follow.ConstantFollow -> { // MAINTAIN CURRENT ZOOM LEVEL
            fragment.mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW)
            bearing = FollowPuckViewportStateBearing.Constant(view.getMapboxMap().cameraState.bearing)
        }
        Commands.BoatLock.Follow.HeadUpFollow -> { // MAINTAIN CURRENT ZOOM LEVEL
            fragment.mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW_WITH_ROTATION)
        }
    }
    // Idles the viewport first so any running state stops before the new transition.
    view.viewport.idle()
    val viewport = view.viewport
    viewport.transitionTo(
        viewport.makeFollowBoat(zoom, bearing, insets, pitch),
        when (immediate) {
            true -> viewport.makeImmediateViewportTransition()
            else -> viewport.makeDefaultViewportTransition()
        }
    ) {
        // Transition completion: emit once and close, which releases the awaitClose below.
        trySendBlocking(Unit)
        close()
    }
    awaitClose()
}
