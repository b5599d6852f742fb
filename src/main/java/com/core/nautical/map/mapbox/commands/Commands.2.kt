/*
 * Defines the commands the map layer exchanges as one sealed hierarchy, grouped into external
 * notices, user interactions, camera changes and boat-lock modes. Each command is either a
 * singleton object or a data class holding only the values it needs, such as a tapped Point, an id
 * or a zoom level. Because every level is sealed, a when over Commands or any subgroup can be
 * exhaustive without an else branch.
 */
package com.core.nautical.map.mapbox.commands

import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.mapbox.geojson.Point
import kotlin.ranges.ClosedFloatingPointRange as DistanceRange

sealed class Commands {
    sealed class External : Commands() {
        data class ShowCenterNavigationButton(val show: Boolean) : External()

        object DisplayVanernWarning : External()
    }

    sealed class Interaction : Commands() {
        data class OnMapClick(val point: Point) : Interaction()

        data class OnAISCalloutClicked(val data: AISModelCompact, val showPin: Boolean) :
            Interaction()

        data class OnAISItemClicked(val data: AISCalloutAnnotation, val showPin: Boolean) :
            Interaction()

        data class OnSavedPlaceClicked(val point: Point, val id: String, val showPin: Boolean) :
            Interaction()

        data class OnGasStationClick(
            val point: Point,
            val id: Int,
            val showPin: Boolean,
            val name: String,
        ) : Interaction()

        data class OnHarborClick(val point: Point, val id: Int, val showPin: Boolean) :
            Interaction()

        data class OnClusterClick(val point: Point) : Interaction()
        data class OnManOverboardPinClick(val point: Point) : Interaction()
    }

    sealed class Viewport : Commands() {
        /**
         * The range type is ClosedFloatingPointRange under the DistanceRange alias; omitting both
         * arguments gives the shared default range and zoom 15.5.
         */
        data class LocateUser(
            val distanceRangeForCenter: DistanceRange<Double> = BOAT_CENTER_DISTANCE_PERCENT,
            val targetZoomLevel: Double = 15.5,
        ) : Viewport()

        /**
         * Both zoom values are nullable, and targetZoomLevel defaults to 12.0 rather than null.
         */
        data class ZoomToUserLocation(
            val centerUser: Boolean,
            val zoomStep: Int? = null,
            val targetZoomLevel: Double? = 12.0,
        ) : Viewport()

        data class SetViewportToGeometry(val wayPoints: List<Point>) : Viewport()

        data class FitBounds(val points: List<Point>) : Viewport()

        data class PanAndZoomToLocation(
            val location: Point,
            val targetZoomLevel: Double? = 12.0,
            val steps: Int? = null,
        ) : Viewport()

        /**@param location The location to pan to, represented by a [Point] object.
         **/
        data class PanToSpecificLocation(val location: Point) : Viewport()
        /**
         * Unlike ZoomToUserLocation and PanAndZoomToLocation, both values here default to null.
         */
        data class ZoomToCurrentLocation(
            val zoomStep: Int? = null,
            val targetZoomLevel: Double? = null,
        ) : Viewport()

        data object ResetPitch : Viewport()
    }

    sealed class BoatLock : Commands() {
        object Disable : BoatLock()
        /**
         * Refresh takes only a Follow, so it can carry any of the five follow modes but never
         * Disable or NorthUp.
         */
        data class Refresh(val command: Follow) : BoatLock()
        sealed class Follow : BoatLock() {
            object ConstantFollow : Follow()
            object HeadUpFollow : Follow()
            object HeadUpFollowWithPitch : Follow()
            data object HeadUpFollowWithPitchAtDefaultCenter : Follow()
            object NorthUpFollow : Follow()
        }

        /**
         * NorthUp sits beside Follow, not inside it, so it cannot be wrapped by Refresh, whereas
         * NorthUpFollow can.
         */
        object NorthUp : BoatLock()
    }
}
