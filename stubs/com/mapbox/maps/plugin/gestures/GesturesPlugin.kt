// Stand-in for the Mapbox Maps gestures plugin (not served): keeps the listeners; click, longClick, move, rotate, scale and shove fire them as a user's gesture would.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.ShoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import kotlin.math.hypot
import kotlin.math.log2

fun interface OnMapClickListener { fun onMapClick(point: Point): Boolean }

fun interface OnMapLongClickListener { fun onMapLongClick(point: Point): Boolean }

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnRotateListener {
    fun onRotateBegin(detector: RotateGestureDetector)
    fun onRotate(detector: RotateGestureDetector)
    fun onRotateEnd(detector: RotateGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

interface OnShoveListener {
    fun onShoveBegin(detector: ShoveGestureDetector)
    fun onShove(detector: ShoveGestureDetector)
    fun onShoveEnd(detector: ShoveGestureDetector)
}

class GesturesPlugin(private val view: MapView) {
    val mapClickListeners = mutableListOf<OnMapClickListener>()
    val mapLongClickListeners = mutableListOf<OnMapLongClickListener>()
    val moveListeners = mutableListOf<OnMoveListener>()
    val rotateListeners = mutableListOf<OnRotateListener>()
    val scaleListeners = mutableListOf<OnScaleListener>()
    val shoveListeners = mutableListOf<OnShoveListener>()
    private val detectors by lazy { AndroidGesturesManager(view.context) }
    private val map get() = view.mapboxMap

    fun addOnMapClickListener(listener: OnMapClickListener) { mapClickListeners += listener }
    fun addOnMapLongClickListener(listener: OnMapLongClickListener) { mapLongClickListeners += listener }
    fun addOnMoveListener(listener: OnMoveListener) { moveListeners += listener }
    fun addOnRotateListener(listener: OnRotateListener) { rotateListeners += listener }
    fun addOnScaleListener(listener: OnScaleListener) { scaleListeners += listener }
    fun addOnShoveListener(listener: OnShoveListener) { shoveListeners += listener }

    /** A tap at the point; listeners are asked in order until one consumes it. */
    fun click(point: Point) = mapClickListeners.toList().any { it.onMapClick(point) }
    fun longClick(point: Point) = mapLongClickListeners.toList().any { it.onMapLongClick(point) }

    /** A tap on the screen: a point annotation within 24 dp gets it first, else the map. */
    fun tap(at: ScreenCoordinate, long: Boolean = false) {
        val point = map.coordinateForPixel(at)
        // A long tap goes straight to the map's long-click listeners, and no annotation manager is
        // asked.
        if (long) { longClick(point); return }
        // This is the hit radius in pixels, so at density 2.75 it is 66. Only each annotation's
        // projected point is measured, and the last manager and its last annotation within the
        // radius are tried first.
        val r = 24 * view.resources.displayMetrics.density
        val hit = view.annotations.managers.filterIsInstance<PointAnnotationManager>().asReversed().firstNotNullOfOrNull { m ->
            m.annotations.lastOrNull { map.project(it.point).let { p -> hypot(p.x - at.x, p.y - at.y) <= r } }?.let { m to it }
        }
        if (hit?.let { it.first.click(it.second) } != true) click(point)
    }

    /** Drags the map by (dx, dy) screen pixels. */
    fun move(dx: Double, dy: Double) {
        // This detector has been fed no touch events, so listeners get no gesture data through it.
        val d = detectors.moveGestureDetector
        moveListeners.toList().forEach { it.onMoveBegin(d) }
        val c = map.project(map.cameraState.center)
        map.setCamera(CameraOptions(center = map.unproject(ScreenCoordinate(c.x - dx, c.y - dy))))
        // The camera has already moved, and the Boolean that onMove returns is ignored. In Mapbox,
        // true means the listener handled the move and the map should not pan.
        moveListeners.toList().forEach { it.onMove(d) }
        moveListeners.toList().forEach { it.onMoveEnd(d) }
    }

    fun rotate(degrees: Double) {
        val d = detectors.rotateGestureDetector
        rotateListeners.toList().forEach { it.onRotateBegin(d) }
        map.setCamera(CameraOptions(bearing = (map.cameraState.bearing + degrees).mod(360.0)))
        rotateListeners.toList().forEach { it.onRotate(d) }
        rotateListeners.toList().forEach { it.onRotateEnd(d) }
    }

    /** Pinch by a factor (2.0 zooms in one level). */
    fun scale(factor: Double) {
        val d = detectors.standardScaleGestureDetector
        scaleListeners.toList().forEach { it.onScaleBegin(d) }
        map.setCamera(CameraOptions(zoom = map.cameraState.zoom + log2(factor)))
        scaleListeners.toList().forEach { it.onScale(d) }
        scaleListeners.toList().forEach { it.onScaleEnd(d) }
    }

    fun shove(pitchDelta: Double) {
        val d = detectors.shoveGestureDetector
        shoveListeners.toList().forEach { it.onShoveBegin(d) }
        map.setCamera(CameraOptions(pitch = map.cameraState.pitch + pitchDelta))
        shoveListeners.toList().forEach { it.onShove(d) }
        shoveListeners.toList().forEach { it.onShoveEnd(d) }
    }
}

val MapView.gestures: GesturesPlugin get() = plugin(::GesturesPlugin)

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) = view.gestures.addOnMapClickListener(listener)
fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) = view.gestures.addOnMapLongClickListener(listener)
fun MapboxMap.addOnScaleListener(listener: OnScaleListener) = view.gestures.addOnScaleListener(listener)
