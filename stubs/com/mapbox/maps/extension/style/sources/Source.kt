// Stand-in for the Mapbox Maps style extension (not served): the source base and the style's source functions.
package com.mapbox.maps.extension.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.mapCopy

abstract class Source(val sourceId: String) {
    val properties = LinkedHashMap<String, Any?>()
}

fun Style.addSource(source: Source) {
    if (sources.containsKey(source.sourceId)) throw MapboxStyleException("Add source failed: Source ${source.sourceId} already exists")
    sources[source.sourceId] = source
}

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = sources[sourceId] as? T

/**
 * dataId is ignored and the change is immediate; Mapbox applies it asynchronously and reports
 * dataId in source events.
 */
fun GeoJsonSource.addGeoJSONSourceFeatures(features: List<Feature>, dataId: String = "") = apply { this.features += features.map(::mapCopy) }

fun GeoJsonSource.updateGeoJSONSourceFeatures(features: List<Feature>, dataId: String = "") = apply {
    features.forEach { f -> this.features.replaceAll { if (it.id() != null && it.id() == f.id()) mapCopy(f) else it } }
}
