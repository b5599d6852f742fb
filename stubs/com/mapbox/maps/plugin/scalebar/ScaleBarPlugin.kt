// Stand-in for the Mapbox Maps scale bar (not served): keeps its setting.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin(val view: MapView) { var enabled = true }

val MapView.scalebar: ScaleBarPlugin get() = plugin(::ScaleBarPlugin)
