// Stand-in for the Mapbox Maps location component (not served): keeps settings and puck and reports the positions and bearings it is given;
// while enabled it is given them, like the real default provider, by the device's LocationManager (every provider, through the passive one).
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.viewport.viewport

fun interface OnIndicatorPositionChangedListener { fun onIndicatorPositionChanged(point: Point) }

fun interface OnIndicatorBearingChangedListener { fun onIndicatorBearingChanged(bearing: Double) }

class LocationComponentPlugin(private val view: MapView) {
    val settings = LocationComponentSettings.Builder()
    var enabled
        get() = settings.enabled
        set(v) = updateSettings { enabled = v }
    var locationPuck by settings::locationPuck
    var lastPosition: Point? = null
        private set
    var lastBearing: Double? = null
        private set
    val positionListeners = mutableListOf<OnIndicatorPositionChangedListener>()
    val bearingListeners = mutableListOf<OnIndicatorBearingChangedListener>()
    private val manager = view.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private var listening = false
    private val provider = LocationListener { l ->
        onLocationUpdated(Point.fromLngLat(l.longitude, l.latitude))
        if (l.hasBearing()) onBearingUpdated(l.bearing.toDouble())
    }

    fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit) {
        settings.block()
        if (settings.enabled == listening || manager == null) return
        listening = settings.enabled
        try {
            // The passive provider only passes on fixes that other requests cause. Unlike the real
            // default provider, this starts no location request of its own.
            if (listening) manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, provider, Looper.getMainLooper())
            else manager.removeUpdates(provider)
        } catch (_: SecurityException) {
            // Without location permission, enabled still reads true but no updates arrive.
            listening = false
        }
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) { positionListeners += listener }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) { bearingListeners += listener }

    /** Moves the puck; a follow-puck viewport follows it. */
    fun onLocationUpdated(point: Point) {
        lastPosition = point
        positionListeners.toList().forEach { it.onIndicatorPositionChanged(point) }
        view.viewport.followPuck()
    }

    fun onBearingUpdated(bearing: Double) {
        lastBearing = bearing
        bearingListeners.toList().forEach { it.onIndicatorBearingChanged(bearing) }
        view.viewport.followPuck()
    }
}

val MapView.location: LocationComponentPlugin get() = plugin(::LocationComponentPlugin)
