// Stand-in for the Mapbox Maps viewport plugin (not served): a transition moves the camera at once to the follow-puck or overview state; a follow-puck state keeps following the puck.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.geometryPoints
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState
import com.mapbox.maps.plugin.viewport.state.OverviewViewportState
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.transition.DefaultViewportTransition
import com.mapbox.maps.plugin.viewport.transition.ImmediateViewportTransition
import com.mapbox.maps.plugin.viewport.transition.ViewportTransition

fun interface CompletionListener { fun onComplete(isFinished: Boolean) }

class ViewportPlugin(private val view: MapView) {
    /** The state transitioned to, or null when idle. */
    var state: ViewportState? = null
        private set

    fun idle() { state = null }

    fun transitionTo(targetState: ViewportState, transition: ViewportTransition = makeDefaultViewportTransition(), completionListener: CompletionListener? = null) {
        state = targetState
        // The transition is ignored: the camera jumps at once, and the listener hears true before
        // transitionTo returns. Mapbox animates the camera and reports completion afterwards.
        apply(targetState)
        completionListener?.onComplete(true)
    }

    fun makeFollowPuckViewportState(options: FollowPuckViewportStateOptions = FollowPuckViewportStateOptions.Builder().build()) = FollowPuckViewportState(options)
    fun makeOverviewViewportState(options: OverviewViewportStateOptions) = OverviewViewportState(options)
    fun makeDefaultViewportTransition(options: DefaultViewportTransitionOptions = DefaultViewportTransitionOptions.Builder().build()) = DefaultViewportTransition(options)
    fun makeImmediateViewportTransition() = ImmediateViewportTransition()

    fun followPuck() { (state as? FollowPuckViewportState)?.let(::apply) }

    private fun apply(s: ViewportState) {
        val map = view.mapboxMap
        val puck = view.location
        when (s) {
            is FollowPuckViewportState -> map.setCamera(CameraOptions(
                puck.lastPosition, s.options.padding, s.options.zoom,
                when (val b = s.options.bearing) {
                    is FollowPuckViewportStateBearing.Constant -> b.bearing
                    FollowPuckViewportStateBearing.SyncWithLocationPuck -> puck.lastBearing
                    null -> null
                },
                s.options.pitch))
            is OverviewViewportState ->
                map.setCamera(map.cameraForCoordinates(geometryPoints(s.options.geometry), s.options.padding, null, null))
        }
    }
}

val MapView.viewport: ViewportPlugin get() = plugin(::ViewportPlugin)
