// Stand-in for the Mapbox Maps compass (not served): keeps its setting.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin(val view: MapView) { var enabled = true }

val MapView.compass: CompassPlugin get() = plugin(::CompassPlugin)
