/*
 * Turns the location provider's update stream into a LiveData of LocationQuality for the map's
 * location button. Each batch of updates is reduced to the first location's horizontal accuracy,
 * which toQuality buckets against a threshold of 40. The resulting quality carries the drawables
 * the button shows.
 */
package com.core.nautical.overlay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import resources.R
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import kotlinx.coroutines.flow.map

/**
 * Responsible for tracking the current location and qualify it as either
 * [LocationQuality.NONE], [LocationQuality.WEAK] or [LocationQuality.GOOD]
 */
class MapLocationButtonViewModel(locationProvider: NauticalLocationProvider) {

    /**
     * An empty batch gives a null accuracy and therefore NONE. The flow is collected only while
     * the LiveData has active observers.
     */
    val quality: LiveData<LocationQuality> = locationProvider.getLocationUpdates(TAG)
        .map { locations ->
            val horizontalAccuracy = locations.firstOrNull()?.horizontalAccuracy?.toFloat()
            toQuality(horizontalAccuracy)
        }.asLiveData()

    private fun toQuality(accuracy: Float?): LocationQuality {
        return when {
            accuracy != null -> {
                // Only accuracy strictly above 40 is WEAK, so 40 itself is GOOD. For example, 55.5
                // gives WEAK(55.5) and 12 gives GOOD(12).
                if (accuracy > GOOD_LOCATION_THRESHOLD) LocationQuality.WEAK(accuracy)
                else LocationQuality.GOOD(accuracy)
            }
            else -> LocationQuality.NONE
        }
    }

    /**
     * GOOD and WEAK are data classes, so their equality also compares accuracy.
     */
    sealed class LocationQuality(open val accuracy: Float?, val background: Int, val foreground: Int) {
        data class GOOD(override val accuracy: Float) : LocationQuality(accuracy, R.drawable.ic_location_position_arrow_button, R.drawable.ic_location_position_arrow)
        data class WEAK(override val accuracy: Float) : LocationQuality(accuracy, R.drawable.ic_weak_location_drawable, R.drawable.ic_weak_location_foreground)
        object NONE : LocationQuality(null, R.drawable.ic_no_location_drawable, R.drawable.ic_no_location_foreground)
    }

    companion object {
        private const val GOOD_LOCATION_THRESHOLD = 40f
        private val TAG = MapLocationButtonViewModel::class.java.simpleName
    }
}
