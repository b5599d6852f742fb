package location

import android.location.Location

/**
 * Wrapper class corresponding to a location update.
 */
class LocationUpdate(val location: Location, val level: Int, val isEnabled: Boolean, val isVisible: Boolean)
