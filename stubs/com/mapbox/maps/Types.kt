// Stand-in for Mapbox Maps (not served): the plain value types of the map (camera, insets, bounds, queries, view annotation options).
package com.mapbox.maps

import android.graphics.Bitmap
import android.util.Log
import com.mapbox.geojson.Feature
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.CoordinateContainer
import kotlin.math.PI
import kotlin.math.cos

data class ScreenCoordinate(val x: Double, val y: Double)

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class CoordinateBounds(val southwest: Point, val northeast: Point) {
    /**
     * wrappedCoordinates is ignored and both checks are plain closed ranges, so bounds whose
     * southwest longitude is above the northeast one contain no point; Mapbox takes the flag into
     * account for wrapped longitudes.
     */
    fun contains(point: Point, wrappedCoordinates: Boolean) =
        point.latitude() in southwest.latitude()..northeast.latitude() &&
            point.longitude() in southwest.longitude()..northeast.longitude()
}

data class CameraOptions(
    val center: Point? = null,
    val padding: EdgeInsets? = null,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val pitch: Double? = null,
) {
    fun toBuilder() = Builder().also { it.o = this }

    class Builder {
        internal var o = CameraOptions()
        fun center(v: Point?) = apply { o = o.copy(center = v) }
        fun padding(v: EdgeInsets?) = apply { o = o.copy(padding = v) }
        fun zoom(v: Double?) = apply { o = o.copy(zoom = v) }
        fun bearing(v: Double?) = apply { o = o.copy(bearing = v) }
        fun pitch(v: Double?) = apply { o = o.copy(pitch = v) }
        fun build() = o
    }
}

data class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double, val pitch: Double)

fun CameraState.toCameraOptions() = CameraOptions(center, padding, zoom, bearing, pitch)

data class CameraBoundsOptions(val minZoom: Double? = null, val maxZoom: Double? = null, val maxPitch: Double? = null) {
    class Builder {
        private var o = CameraBoundsOptions()
        fun minZoom(v: Double?) = apply { o = o.copy(minZoom = v) }
        fun maxZoom(v: Double?) = apply { o = o.copy(maxZoom = v) }
        fun maxPitch(v: Double?) = apply { o = o.copy(maxPitch = v) }
        fun build() = o
    }
}

object Projection {
    @JvmStatic
    fun getMetersPerPixelAtLatitude(latitude: Double, zoom: Double) =
        cos(latitude * PI / 180) * 2 * PI * 6378137.0 / (512 * Math.pow(2.0, zoom))
}

data class LayerPosition(val above: String?, val below: String?, val at: Int?)

class MapLoaded

class MapLoadingError(val message: String)

class MapboxStyleException(message: String) : RuntimeException(message)

object MapboxLogger {
    @JvmStatic fun logE(tag: String, message: String) { Log.e(tag, message) }
}

data class MapOptions(val pixelRatio: Float)

class ImageHolder private constructor(val bitmap: Bitmap?, val drawableId: Int? = null) {
    companion object {
        @JvmStatic fun from(bitmap: Bitmap) = ImageHolder(bitmap)
        @JvmStatic fun from(drawableId: Int) = ImageHolder(null, drawableId)
    }
}

data class QueriedFeature(val feature: Feature, val source: String)

data class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

data class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

data class RenderedQueryOptions(val layerIds: List<String>?, val filter: Any?)

data class AnnotatedLayerFeature(val layerId: String, val featureId: String?) {
    class Builder {
        private var o = AnnotatedLayerFeature("", null)
        fun layerId(v: String) = apply { o = o.copy(layerId = v) }
        fun featureId(v: String?) = apply { o = o.copy(featureId = v) }
        fun build() = o
    }
}

data class AnnotatedFeature(val layerFeature: AnnotatedLayerFeature) {
    companion object {
        @JvmStatic fun valueOf(v: AnnotatedLayerFeature) = AnnotatedFeature(v)
    }
}

enum class ViewAnnotationAnchor { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, RIGHT, CENTER, TOP, BOTTOM }

data class ViewAnnotationAnchorConfig(val anchor: ViewAnnotationAnchor) {
    class Builder {
        private var a = ViewAnnotationAnchor.CENTER
        fun anchor(v: ViewAnnotationAnchor) = apply { a = v }
        fun build() = ViewAnnotationAnchorConfig(a)
    }
}

data class ViewAnnotationOptions(
    val annotatedFeature: AnnotatedFeature? = null,
    val allowOverlap: Boolean? = null,
    val allowOverlapWithPuck: Boolean? = null,
    val ignoreCameraPadding: Boolean? = null,
    val variableAnchors: List<ViewAnnotationAnchorConfig>? = null,
) {
    class Builder {
        private var o = ViewAnnotationOptions()
        fun annotatedFeature(v: AnnotatedFeature?) = apply { o = o.copy(annotatedFeature = v) }
        fun allowOverlap(v: Boolean?) = apply { o = o.copy(allowOverlap = v) }
        fun allowOverlapWithPuck(v: Boolean?) = apply { o = o.copy(allowOverlapWithPuck = v) }
        fun ignoreCameraPadding(v: Boolean?) = apply { o = o.copy(ignoreCameraPadding = v) }
        fun variableAnchors(v: List<ViewAnnotationAnchorConfig>?) = apply { o = o.copy(variableAnchors = v) }
        fun build() = o
    }
}

/** All points of a geometry (or of a list of them). */
fun geometryPoints(g: Any?): List<Point> = when (g) {
    is Point -> listOf(g)
    is GeometryCollection -> g.geometries().flatMap(::geometryPoints)
    is CoordinateContainer<*> -> geometryPoints(g.coordinates())
    is List<*> -> g.flatMap(::geometryPoints)
    else -> emptyList()
}
