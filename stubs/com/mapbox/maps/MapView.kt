// Stand-in for Mapbox Maps (not served): the map view as a plain view and the map object keeping camera and style.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.expressions.generated.matches
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.tan

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val plugins = HashMap<Class<*>, Any>()

    @get:JvmName("mapboxMap")
    val mapboxMap = MapboxMap(this)

    @Deprecated("use mapboxMap")
    fun getMapboxMap() = mapboxMap

    val mapboxMapDeprecated get() = mapboxMap

    val viewAnnotationManager by lazy { ViewAnnotationManager(this) }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> plugin(make: (MapView) -> T): T = plugins.getOrPut(T::class.java) { make(this) } as T

    /** A touch ending here is a tap (or, held long, a long tap) at its point. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Dragging and pinching never move the camera here, and a long tap is reported only on
        // release; Mapbox's MapView pans, zooms and rotates on gestures and fires a long press
        // while the finger is still down.
        if (event.actionMasked == MotionEvent.ACTION_UP)
            gestures.tap(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()), event.eventTime - event.downTime >= ViewConfiguration.getLongPressTimeout())
        return true
    }

    fun snapshot(listener: (Bitmap?) -> Unit) {
        // The bitmap holds only what this view and its children draw, since no map is rendered;
        // Mapbox's snapshot captures the rendered map itself.
        val bitmap = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        listener(bitmap)
    }
}

/** Keeps camera, bounds and style; projects with Web Mercator (512 px tiles times pixel ratio) on the view's size. */
class MapboxMap internal constructor(val view: MapView) {
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set
    var style: Style? = null
        private set
    var bounds = CameraBoundsOptions()
        private set
    val mapOptions get() = MapOptions(view.resources.displayMetrics.density)
    val mapLoadedListeners = mutableListOf<(MapLoaded) -> Unit>()
    val mapLoadingErrorListeners = mutableListOf<(MapLoadingError) -> Unit>()

    fun subscribeMapLoaded(callback: (MapLoaded) -> Unit) { mapLoadedListeners += callback }

    fun subscribeMapLoadingError(callback: (MapLoadingError) -> Unit) { mapLoadingErrorListeners += callback }

    fun cameraAnimationsPlugin(block: CameraAnimationsPlugin.() -> Any?) { view.camera.block() }

    /** Loads at once; persistent layers and their sources carry over from the previous style. */
    fun loadStyle(style: String, onStyleLoaded: (Style) -> Unit) {
        val next = Style(style)
        this.style?.let { old ->
            old.layers.filter { it.layerId in old.persistentLayerIds }.forEach { l ->
                old.sources[l.sourceId]?.let { next.sources[it.sourceId] = it }
                next.layers += l
                next.persistentLayerIds += l.layerId
            }
        }
        this.style = next
        onStyleLoaded(next)
        mapLoadedListeners.toList().forEach { it(MapLoaded()) }
    }

    fun setBounds(options: CameraBoundsOptions) { bounds = options; setCamera(CameraOptions()) }

    fun setCamera(options: CameraOptions) {
        val old = cameraState
        cameraState = merge(options)
        view.camera.onCameraChanged(old, cameraState)
    }

    private fun merge(o: CameraOptions) = CameraState(
        o.center ?: cameraState.center,
        o.padding ?: cameraState.padding,
        (o.zoom ?: cameraState.zoom).coerceIn(bounds.minZoom ?: 0.0, bounds.maxZoom ?: 22.0),
        o.bearing ?: cameraState.bearing,
        (o.pitch ?: cameraState.pitch).coerceIn(0.0, bounds.maxPitch ?: 85.0),
    )

    private fun worldSize(zoom: Double) = 512.0 * view.resources.displayMetrics.density * Math.pow(2.0, zoom)
    private fun mx(p: Point) = (p.longitude() + 180) / 360
    private fun my(p: Point) = (1 - ln(tan(PI / 4 + p.latitude().coerceIn(-85.0511, 85.0511) * PI / 360)) / PI) / 2
    private fun origin(c: CameraState) = ScreenCoordinate(
        (c.padding.left + view.width - c.padding.right) / 2, (c.padding.top + view.height - c.padding.bottom) / 2)

    /**
     * Pitch in the camera state is ignored here and in unproject, so points are placed as on a
     * flat, top-down map; Mapbox tilts the map by the camera's pitch.
     */
    fun project(p: Point, c: CameraState = cameraState): ScreenCoordinate {
        val ws = worldSize(c.zoom)
        val dx = (mx(p) - mx(c.center)) * ws
        val dy = (my(p) - my(c.center)) * ws
        val b = c.bearing * PI / 180
        val o = origin(c)
        return ScreenCoordinate(o.x + dx * cos(b) + dy * sin(b), o.y - dx * sin(b) + dy * cos(b))
    }

    fun unproject(s: ScreenCoordinate, c: CameraState = cameraState): Point {
        val ws = worldSize(c.zoom)
        val o = origin(c)
        val b = c.bearing * PI / 180
        val sx = s.x - o.x
        val sy = s.y - o.y
        val x = mx(c.center) + (sx * cos(b) - sy * sin(b)) / ws
        val y = my(c.center) + (sx * sin(b) + sy * cos(b)) / ws
        return Point.fromLngLat(x * 360 - 180, atan(sinh(PI * (1 - 2 * y))) * 180 / PI)
    }

    /** (-1, -1) when the point lies outside the view. */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val s = project(coordinate)
        return if (s.x in 0.0..view.width.toDouble() && s.y in 0.0..view.height.toDouble()) s else ScreenCoordinate(-1.0, -1.0)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate) = unproject(pixel)

    fun getMetersPerPixelAtLatitude(latitude: Double) = Projection.getMetersPerPixelAtLatitude(latitude, cameraState.zoom)

    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets?, bearing: Double?, pitch: Double?): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions()
        val p = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val xs = coordinates.map(::mx)
        val ys = coordinates.map(::my)
        val w = xs.max() - xs.min()
        val h = ys.max() - ys.min()
        val fit = min(max(view.width - p.left - p.right, 1.0) / w, max(view.height - p.top - p.bottom, 1.0) / h)
        val zoom = (if (fit.isFinite()) log2(fit / worldSize(0.0)) else 22.0).coerceIn(bounds.minZoom ?: 0.0, bounds.maxZoom ?: 22.0)
        val ws = worldSize(zoom)
        val x = (xs.max() + xs.min()) / 2 - (p.left - p.right) / 2 / ws
        val y = (ys.max() + ys.min()) / 2 - (p.top - p.bottom) / 2 / ws
        val center = Point.fromLngLat(x * 360 - 180, atan(sinh(PI * (1 - 2 * y))) * 180 / PI)
        return CameraOptions(center, EdgeInsets(0.0, 0.0, 0.0, 0.0), zoom, bearing, pitch)
    }

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val c = merge(camera)
        val w = view.width.toDouble()
        val h = view.height.toDouble()
        val corners = listOf(0.0 to 0.0, w to 0.0, 0.0 to h, w to h).map { unproject(ScreenCoordinate(it.first, it.second), c) }
        return CoordinateBounds(
            Point.fromLngLat(corners.minOf { it.longitude() }, corners.minOf { it.latitude() }),
            Point.fromLngLat(corners.maxOf { it.longitude() }, corners.maxOf { it.latitude() }))
    }

    /** Features of the visible, matching GeoJSON layers whose point lies within 24 dp of the queried point, top layer first. */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: (Expected<String, List<QueriedRenderedFeature>>) -> Unit,
    ) {
        val q = geometry.screenCoordinate
        val found = mutableListOf<QueriedRenderedFeature>()
        val s = style
        if (s != null) for (l in s.layers.asReversed()) {
            if (options.layerIds?.contains(l.layerId) == false || l.visibility == Visibility.NONE) continue
            val src = s.sources[l.sourceId] as? GeoJsonSource ?: continue
            src.features.filter { f: Feature -> l.filter.matches(f) }.forEach { f ->
                val hit = geometryPoints(f.geometry()).any {
                    val px = project(it)
                    hypot(px.x - q.x, px.y - q.y) <= 24 * view.resources.displayMetrics.density
                }
                if (hit) found += QueriedRenderedFeature(QueriedFeature(f, src.sourceId), listOf(l.layerId))
            }
        }
        // The callback runs before this call returns; Mapbox delivers query results
        // asynchronously.
        callback(Expected(value = found))
    }
}
