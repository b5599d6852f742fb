package com.core.nautical.map.annotation

import com.mapbox.geojson.Point

/**
 * This class represents all of the data required to draw
 * a vector on the map
 */
data class VectorData(
    val cameraRotation: Float, // rotation of map camera
    val bearingRotation: Float, // rotation of boat
    val point: Point, // geographic point where the vector should be rendered
    val sections: List<VectorSection>,
)
