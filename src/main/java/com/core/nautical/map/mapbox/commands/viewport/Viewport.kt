/*
 * Translates viewport commands into Mapbox camera targets. ViewportPlugin extensions return
 * overview or follow-puck states for the plugin to transition to, while CameraState extensions
 * copy the current camera, move its center, zero its padding and return CameraOptions for the
 * caller to apply. Where a command carries both a zoom step and a target zoom, the step wins and
 * is added to the current zoom; with neither, the command sets no zoom of its own.
 */
package com.core.nautical.map.mapbox.commands.viewport

import com.core.nautical.map.mapbox.commands.Commands
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState
import com.mapbox.maps.plugin.viewport.state.OverviewViewportState
import com.mapbox.maps.toCameraOptions

const val ZOOM_ANIMATION_DURATION: Long = 400

fun ViewportPlugin.fitBounds(
  command: Commands.Viewport.FitBounds,
  paddings: EdgeInsets,
): OverviewViewportState {
  // Frames all the command's points at once as a MultiPoint, inset by the given padding.
  return makeOverviewViewportState(
    OverviewViewportStateOptions.Builder()
      .geometry(MultiPoint.fromLngLats(command.points))
      .padding(paddings)
      .build(),
  )
}

fun ViewportPlugin.makeFollowBoat(
  zoomLevel: Double = 14.0,
  bearing: FollowPuckViewportStateBearing,
  padding: EdgeInsets? = null,
  pitch: Double? = 0.0,
): FollowPuckViewportState {
  return makeFollowPuckViewportState(
    FollowPuckViewportStateOptions.Builder()
      .bearing(bearing)
      .zoom(zoomLevel)
      .apply {
        // Padding is set only when given, so null keeps the builder's default.
        padding?.let { nonNullPadding -> padding(nonNullPadding) }
      }
      .pitch(pitch)
      .build(),
  )
}

fun CameraState.makeLocateUser(
  command: Commands.Viewport.LocateUser,
  location: Point,
  fullScreenCoordinates: ScreenCoordinate,
  userScreenCoordinates: ScreenCoordinate,
): CameraOptions {
  // The user's screen position as a fraction of fullScreenCoordinates; for example x 540 of 1080
  // gives 0.5.
  val widthPortion = userScreenCoordinates.x / fullScreenCoordinates.x
  val heightPortion = userScreenCoordinates.y / fullScreenCoordinates.y

  // Zooms in only when the user already sits inside the centre range on both axes, e.g. 0.5 and
  // 0.5 inside 0.495..0.505 is true but 0.6 on either axis is false; a zero size yields infinity
  // or NaN, which fails the check for any finite range.
  val zoomedIn = command.distanceRangeForCenter.contains(widthPortion) &&
    command.distanceRangeForCenter.contains(heightPortion)

  return toCameraOptions().toBuilder()
    .center(location)
    .apply {
      zoom(
        if (zoomedIn) {
          command.targetZoomLevel
        } else {
          // Null clears the zoom copied from the current camera, so applying the options only
          // recenters and keeps the zoom.
          null
        },
      )
    }
    .padding(
      EdgeInsets(
        0.0,
        0.0,
        0.0,
        0.0,
      ),
    )
    .build()
}

fun CameraState.makePanAndZoomToSpecificLocation(
  command: Commands.Viewport.PanAndZoomToLocation,
): CameraOptions {
  return toCameraOptions().toBuilder()
    .center(command.location)
    .apply {
      val targetZoomLevelToUse = command.targetZoomLevel
      val zoomStepToUse = command.steps
      // For example current zoom 12 with steps 1.5 gives 13.5; targetZoomLevel is consulted only
      // when steps is null.
      zoomStepToUse?.let { nonNullZoomStep ->
        zoom(zoom + nonNullZoomStep)
      } ?: run {
        targetZoomLevelToUse?.let { nonNullTargetZoomLevel ->
          zoom(nonNullTargetZoomLevel)
        }
      }
    }
    .padding(
      EdgeInsets(
        0.0,
        0.0,
        0.0,
        0.0,
      ),
    )
    .build()
}

fun CameraState.makePanToSpecificLocation(
  command: Commands.Viewport.PanToSpecificLocation,
): CameraOptions {
  return toCameraOptions().toBuilder()
    .center(command.location)
    .padding(
      EdgeInsets(
        0.0,
        0.0,
        0.0,
        0.0,
      ),
    )
    .build()
}

fun ViewportPlugin.makeRoutePointsOverview(
  points: List<Point>,
  containerViewHeight: Int,
  containerViewWidth: Int,
): OverviewViewportState {
  // EdgeInsets takes top, left, bottom, right, so a 1080 by 1920 container gives 180, 192, 360 and
  // 192 pixels around the route line.
  return makeOverviewViewportState(
    OverviewViewportStateOptions.Builder()
      .geometry(LineString.fromLngLats(points))
      .padding(
        EdgeInsets(
          containerViewWidth / 6.0,
          containerViewHeight / 10.0,
          containerViewWidth / 3.0,
          containerViewHeight / 10.0,
        ),
      )
      .build(),
  )
}

fun CameraState.makeZoomToCurrentCenter(
  command: Commands.Viewport.ZoomToCurrentLocation,
  center: Point,
): CameraOptions {
  // Centres on the supplied point, not on a location from the command.
  return toCameraOptions().toBuilder()
    .center(center)
    .padding(
      EdgeInsets(
        0.0,
        0.0,
        0.0,
        0.0,
      ),
    )
    .apply {
      val targetZoomLevelToUse = command.targetZoomLevel
      val zoomStepToUse = command.zoomStep
      zoomStepToUse?.let { nonNullZoomStep ->
        zoom(zoom + nonNullZoomStep)
      } ?: run {
        targetZoomLevelToUse?.let { nonNullTargetZoomLevel ->
          zoom(nonNullTargetZoomLevel)
        }
      }
    }.build()
}

fun ViewportPlugin.makeZoomToUserLocation(
  camera: CameraState,
  command: Commands.Viewport.ZoomToUserLocation,
  padding: EdgeInsets?,
): FollowPuckViewportState {
  return makeFollowPuckViewportState(
    FollowPuckViewportStateOptions.Builder()
      .bearing(FollowPuckViewportStateBearing.Constant(camera.bearing))
      .pitch(camera.pitch)
      .apply {
        val targetZoomLevelToUse = command.targetZoomLevel
        val zoomStepToUse = command.zoomStep
        // The step is relative to the camera's zoom, while the follow state's own zoom stays unset
        // when neither field is given.
        zoomStepToUse?.let { nonNullZoomStep ->
          zoom(camera.zoom + nonNullZoomStep)
        } ?: run {
          targetZoomLevelToUse?.let { nonNullTargetZoomLevel ->
            zoom(nonNullTargetZoomLevel)
          }
        }
      }
      .padding(
        padding ?: EdgeInsets(
          0.0,
          0.0,
          0.0,
          0.0,
        ),
      )
      .build(),
  )
}
