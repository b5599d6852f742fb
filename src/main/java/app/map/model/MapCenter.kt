/*
 * A Mapbox point paired with the zoom level to show it at.
 */
package app.map.model

import com.mapbox.geojson.Point

data class MapCenter(val point: Point, val zoom: Double)
