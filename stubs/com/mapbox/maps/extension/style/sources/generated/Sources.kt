// Stand-in for the Mapbox Maps style extension (not served): GeoJSON sources keeping their features as the map does (read back from
// their GeoJSON text, so null properties are left out and numbers come back as Double), raster sources keeping their tile settings.
package com.mapbox.maps.extension.style.sources.generated

import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

enum class Scheme { XYZ, TMS }

class GeoJsonSource(sourceId: String) : Source(sourceId) {
    val features = mutableListOf<Feature>()

    fun featureCollection(value: FeatureCollection, dataId: String = "") = apply {
        features.clear()
        features += value.features().orEmpty().map(::mapCopy)
    }

    class Builder(sourceId: String) {
        private val s = GeoJsonSource(sourceId)
        fun cluster(v: Boolean) = apply { s.properties["cluster"] = v }
        fun clusterRadius(v: Long) = apply { s.properties["clusterRadius"] = v }
        fun clusterMaxZoom(v: Long) = apply { s.properties["clusterMaxZoom"] = v }
        fun featureCollection(value: FeatureCollection, dataId: String = "") = apply { s.featureCollection(value, dataId) }
        fun build() = s
    }
}

/** The map's own copy of a feature: its GeoJSON text read back, with the numbers as Double. */
internal fun mapCopy(f: Feature): Feature = Feature.fromJson(f.toJson()).also { c ->
    c.properties()?.entrySet()?.filter { (it.value as? JsonPrimitive)?.isNumber == true }?.forEach { c.addNumberProperty(it.key, it.value.asDouble) }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}) = GeoJsonSource.Builder(id).apply(block).build()

class RasterSource(sourceId: String) : Source(sourceId) {
    class Builder(sourceId: String) {
        private val s = RasterSource(sourceId)
        fun tiles(v: List<String>) = apply { s.properties["tiles"] = v }
        fun tileSize(v: Long) = apply { s.properties["tileSize"] = v }
        fun maxzoom(v: Long) = apply { s.properties["maxzoom"] = v }
        fun scheme(v: Scheme) = apply { s.properties["scheme"] = v }
        fun build() = s
    }
}

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit) = RasterSource.Builder(id).apply(block).build()
