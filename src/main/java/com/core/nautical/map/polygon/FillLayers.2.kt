/*
 * Builds striped coverage areas on a Mapbox style from JSON read out of raw resources with Gson.
 * getFeatureCollection turns one country's rings into a single-polygon FeatureCollection.
 * setupFillLayerFeatures creates or refreshes a GeoJSON source for a FillLayer and then adds its
 * fill layer. setupFillLayerImages registers the stripe bitmap that the layer's fill pattern
 * refers to by id, so both setup calls must run on the same style.
 */
package com.core.nautical.map.polygon

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import res.DrawableIds
import app.res.TextResIds
import app.util.getDrawableOrThrow
import app.util.parseRawResource
import com.core.nautical.map.overlay.CountryCoverage
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

const val NO_COVERAGE_LAYER_ID = "NO_COVERAGE_LAYER_ID"
const val SE_COVERAGE_LAYER_ID = "SE_COVERAGE_LAYER_ID"
const val FI_COVERAGE_LAYER_ID = "FI_COVERAGE_LAYER_ID"
const val DK_COVERAGE_LAYER_ID = "DK_COVERAGE_LAYER_ID"

/**
 * The flag picks the raw resource: the pro-subscription list when true and the free list
 * otherwise. The parsed coverages are then mapped to CountryCoverage values by fromCoverages.
 */
fun getCountryCoverages(proFeaturesAvailable: Boolean): List<CountryCoverage> = CountryCoverage.fromCoverages(
    Gson().parseRawResource(
        if (proFeaturesAvailable) TextResIds.overlay_addobject_default_prosub else TextResIds.overlay_addobject_default_free,
        CoverageList::class.java
    ).coverages
)

fun CountryCoverage.getFeatureCollection(): FeatureCollection {
    val gson = Gson()
    // All rings go into one Polygon. Under GeoJSON rules the first ring is the outer boundary and
    // each later ring is cut out of it, so the ring order in the resource decides what area gets
    // filled.
    val holes: List<List<Point>> = gson.parseRawResource(
        when (this) {
            CountryCoverage.NO -> TextResIds.coverage_no_holes
            CountryCoverage.SE -> TextResIds.coverage_se_holes
            CountryCoverage.FI -> TextResIds.coverage_fi_holes
            CountryCoverage.DK -> TextResIds.coverage_dk_holes
        },
        CoveragePoints::class.java
    ).holes.toPoints()
    return FeatureCollection.fromFeatures(
        mutableListOf(Feature.fromGeometry(Polygon.fromLngLats(holes)))
    )
}

/**
 * Each CoveragePoint's x becomes the longitude and y the latitude.
 */
private fun List<List<CoveragePoint>>.toPoints(): List<List<Point>> = map { hole ->
    hole.map { point -> Point.fromLngLat(point.x, point.y) }
}

private const val NO_COVERAGE_SOURCE_ID = "NO_COVERAGE_SOURCE_ID"
private const val SE_COVERAGE_SOURCE_ID = "SE_COVERAGE_SOURCE_ID"
private const val FI_COVERAGE_SOURCE_ID = "FI_COVERAGE_SOURCE_ID"
private const val DK_COVERAGE_SOURCE_ID = "DK_COVERAGE_SOURCE_ID"

private const val NO_COVERAGE_DATA_ID = "NO_COVERAGE_DATA_ID"
private const val SE_COVERAGE_DATA_ID = "SE_COVERAGE_DATA_ID"
private const val FI_COVERAGE_DATA_ID = "FI_COVERAGE_DATA_ID"
private const val DK_COVERAGE_DATA_ID = "DK_COVERAGE_DATA_ID"

fun Style.setupFillLayerFeatures(
    fillLayer: FillLayer,
) {
    // A FillLayer with no feature collection is skipped entirely, so neither a source nor a layer
    // is added.
    fillLayer.featureCollection?.let { collection ->
        when (val mapSource = getSourceAs<GeoJsonSource>(fillLayer.sourceId)) {
            null -> addSource(
                GeoJsonSource.Builder(fillLayer.sourceId)
                    .featureCollection(collection, fillLayer.dataId)
                    //not clustered
                    .cluster(false)
                    .build()
            )

            else -> mapSource.featureCollection(collection)
        }
        addFillLayer(fillLayer)
    }
}

private fun Style.addFillLayer(
    layer: FillLayer,
) {
    // Opacity follows zoom with exponential base 1.75. It is 0 at zoom 5 and below and 0.8 at zoom
    // 7 and above. At zoom 6 it is 0.8 × (1.75−1)/(1.75²−1) ≈ 0.29.
    val zoomExp = interpolate {
        exponential {
            literal(1.75)
        }
        zoom()
        stop {
            literal(5)
            literal(0.0)
        }
        stop {
            literal(7)
            literal(0.8)
        }
    }
    // The layer is added only once per id, and later calls change only the source data.
    if (getLayer(layer.layerId) == null) {
        addLayer(
            layer = fillLayer(
                layerId = layer.layerId,
                sourceId = layer.sourceId,
                block = {
                    fillPattern(COVERAGE_STRIPE_PATTERN_ID)
                    fillSortKey(0.0)
                    fillOpacity(zoomExp)
                }
            )
        )
    }
}

private const val COVERAGE_STRIPE_PATTERN_ID = "COVERAGE_STRIPE_PATTERN_ID"

fun Style.setupFillLayerImages(
    context: Context,
) {
    // This image must be on the style so that the pattern id used by addFillLayer resolves to the
    // stripe bitmap.
    addImage(
        imageId = COVERAGE_STRIPE_PATTERN_ID,
        bitmap = getDrawableOrThrow(context, DrawableIds.stripe_pattern)
            .toBitmap()
    )
}
