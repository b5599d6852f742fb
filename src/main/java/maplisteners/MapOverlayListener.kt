/*
 * Three callback contracts around the map: MapOverlayHost accepts and removes MapOverlayListener
 * registrations, the listeners receive overlay view model events, camera moves and resets, and
 * MapGestureListener receives load, style, rotation, movement and camera updates.
 */
package maplisteners

import android.location.Location
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel
import com.core.nautical.overlay.viewmodel.CompassButtonViewModel
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import com.mapbox.geojson.Point

interface MapOverlayListener {
    /**
     * The only callback with an empty default body, so listeners need not override it; every other
     * method in these interfaces must be implemented.
     */
    fun onMapReady() {}
    fun onCompassButtonEvent(event: CompassButtonViewModel.CompassButtonEvent)
    fun onMeasureFrom(location: Location)
    fun onShowAisVessel(vessel: AISModelCompact)
    fun onMoveCamera(point: Point)
    /**
     * The config is nullable, so a listener must handle null as well as a config.
     */
    fun onDroppedPinChanged(config: DroppedPinDetailsViewModel.DroppedPinConfig?)
    fun onActiveTrackEvent(event: ActiveTrackDetailsViewModel.ActiveTrackEvent)
    fun onReset()
}

interface MapOverlayHost {
    fun addMapOverlayListener(listener: MapOverlayListener)
    fun removeMapOverlayListener(listener: MapOverlayListener)
}

interface MapGestureListener {
    fun onMapLoaded()
    fun onStyleLoaded()
    /**
     * Unlike the overlay listener's onMapReady, this one has no default body.
     */
    fun onMapReady()
    fun onMapInteraction(interaction: Commands.Interaction)
    fun onMapRotationChanged(angle: Double)
    fun onMapRotationGestureStarted()
    fun onMapMoveStarted()
    fun onMapMoveFinished()
    /**
     * Reports a point together with the zoom level after the camera moves.
     */
    fun onCameraMoved(point: Point, zoom: Double)
}
