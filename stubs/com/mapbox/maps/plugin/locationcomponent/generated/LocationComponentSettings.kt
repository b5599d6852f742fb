// Stand-in for the Mapbox Maps location component settings (not served).
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing

class LocationComponentSettings {
    class Builder {
        var enabled = false
        var puckBearingEnabled = false
        var puckBearing = PuckBearing.HEADING
        var locationPuck: LocationPuck = LocationPuck2D()
    }
}
