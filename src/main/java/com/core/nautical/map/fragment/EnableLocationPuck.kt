/*
 * Turns on the location puck and orients its bearing by course rather than heading, applied as a
 * lambda over the settings builder.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

private object EnableLocationPuck : (LocationComponentSettings.Builder) -> Unit {

  override fun invoke(updateSettings: LocationComponentSettings.Builder) {
    updateSettings.apply {
      enabled = true
      puckBearingEnabled = true
      puckBearing = PuckBearing.COURSE
    }
  }
}
