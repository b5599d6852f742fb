// Stand-in for the Mapbox Maps style extension (not served): the style projection.
package com.mapbox.maps.extension.style.projection.generated

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName

data class Projection(val name: ProjectionName)

fun Style.setProjection(projection: Projection) { this.projection = projection }
