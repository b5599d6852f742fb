// Stand-in for the Mapbox Maps location plugin types (not served): the puck and its bearing source.
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

abstract class LocationPuck

data class LocationPuck2D(val topImage: ImageHolder? = null, val scaleExpression: String? = null) : LocationPuck()

enum class PuckBearing { HEADING, COURSE }
