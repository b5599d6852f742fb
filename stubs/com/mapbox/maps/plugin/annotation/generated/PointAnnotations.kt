// Stand-in for the Mapbox Maps point and polyline annotations (not served), with click and drag listeners a test fires through click and drag.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation(id: Long, point: Point) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(v) { geometry = v }
    var iconImage: String? = null
    var iconImageBitmap: Bitmap? = null
    var iconSize: Double? = null
    var iconOffset: List<Double>? = null
}

/**
 * Only these options exist here; Mapbox's options also set icon size, text and other properties,
 * so iconSize on a created annotation is always null.
 */
class PointAnnotationOptions {
    var point: Point? = null
    var data: JsonElement? = null
    var iconImage: String? = null
    var iconImageBitmap: Bitmap? = null
    var iconOffset: List<Double>? = null
    var draggable = false
    fun withPoint(v: Point) = apply { point = v }
    fun withData(v: JsonElement) = apply { data = v }
    fun withIconImage(v: String) = apply { iconImage = v }
    fun withIconImage(v: Bitmap) = apply { iconImageBitmap = v }
    fun withIconOffset(v: List<Double>) = apply { iconOffset = v }
    fun withDraggable(v: Boolean) = apply { draggable = v }
}

fun interface OnPointAnnotationClickListener { fun onAnnotationClick(annotation: PointAnnotation): Boolean }

interface OnPointAnnotationDragListener {
    fun onAnnotationDragStarted(annotation: Annotation<*>)
    fun onAnnotationDrag(annotation: Annotation<*>)
    fun onAnnotationDragFinished(annotation: Annotation<*>)
}

class PointAnnotationManager : AnnotationManager<Point, PointAnnotation, PointAnnotationOptions>() {
    val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    val dragListeners = mutableListOf<OnPointAnnotationDragListener>()

    override fun make(option: PointAnnotationOptions, id: Long) = PointAnnotation(id, option.point!!).also {
        it.data = option.data
        it.iconImage = option.iconImage
        it.iconImageBitmap = option.iconImageBitmap
        it.iconOffset = option.iconOffset
        it.isDraggable = option.draggable
    }

    fun addClickListener(listener: OnPointAnnotationClickListener) { clickListeners += listener }
    fun addDragListener(listener: OnPointAnnotationDragListener) { dragListeners += listener }

    /** A tap on the annotation; listeners are asked in order until one consumes it. */
    fun click(annotation: PointAnnotation) = clickListeners.toList().any { it.onAnnotationClick(annotation) }

    /** Drags a draggable annotation to the point. */
    fun drag(annotation: PointAnnotation, to: Point) {
        // A non-draggable annotation stays where it is and no listener is called; otherwise each
        // listener gets exactly one drag event between start and finish, where a real gesture
        // reports one for each move.
        if (!annotation.isDraggable) return
        dragListeners.toList().forEach { it.onAnnotationDragStarted(annotation) }
        annotation.point = to
        dragListeners.toList().forEach { it.onAnnotationDrag(annotation) }
        dragListeners.toList().forEach { it.onAnnotationDragFinished(annotation) }
    }
}

class PolylineAnnotation(id: Long, line: LineString) : Annotation<LineString>(id, line) {
    var lineOpacity: Double? = null
    var lineWidth: Double? = null
    var lineColorInt: Int? = null
}

class PolylineAnnotationOptions {
    var points: List<Point> = emptyList()
    var lineOpacity: Double? = null
    var lineWidth: Double? = null
    var lineColor: Int? = null
    fun withPoints(v: List<Point>) = apply { points = v }
    fun withLineOpacity(v: Double) = apply { lineOpacity = v }
    fun withLineWidth(v: Double) = apply { lineWidth = v }
    fun withLineColor(v: Int) = apply { lineColor = v }
}

class PolylineAnnotationManager : AnnotationManager<LineString, PolylineAnnotation, PolylineAnnotationOptions>() {
    override fun make(option: PolylineAnnotationOptions, id: Long) = PolylineAnnotation(id, LineString.fromLngLats(option.points)).also {
        it.lineOpacity = option.lineOpacity
        it.lineWidth = option.lineWidth
        it.lineColorInt = option.lineColor
    }
}

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager().also { managers += it }

fun AnnotationPlugin.createPolylineAnnotationManager() = PolylineAnnotationManager().also { managers += it }
