// Stand-in for the Mapbox Maps style extension (not served): layer property enums.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility { VISIBLE, NONE }
enum class IconRotationAlignment { MAP, VIEWPORT, AUTO }
enum class ProjectionName { MERCATOR, GLOBE }
