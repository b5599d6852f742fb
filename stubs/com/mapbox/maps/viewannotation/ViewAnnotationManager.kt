// Stand-in for the Mapbox Maps view annotations (not served): keeps each added view (a child of the map view) with its options
// and places it at its feature's point, projected with the map's camera, by the view's anchor.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import com.mapbox.maps.AnnotatedLayerFeature
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.geometryPoints

class ViewAnnotationManager(private val mapView: MapView) {
    val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    init {
        // The camera may have moved since the last frame: each view is placed again before the map draws.
        mapView.viewTreeObserver.addOnPreDrawListener { annotations.keys.toList().forEach(::place); true }
    }

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions): View =
        LayoutInflater.from(mapView.context).inflate(resId, mapView, false).also {
            mapView.addView(it)
            annotations[it] = options
            it.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> place(v) }
        }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions) =
        annotations.containsKey(view).also { if (it) { annotations[view] = options; place(view) } }

    fun getViewAnnotation(annotatedLayerFeature: AnnotatedLayerFeature): View? =
        annotations.entries.firstOrNull { it.value.annotatedFeature?.layerFeature == annotatedLayerFeature }?.key

    fun removeViewAnnotation(view: View) =
        (annotations.remove(view) != null).also { if (it) mapView.removeView(view) }

    /** Moves [view] so that its anchor (the first of its options', the centre without one) stands at its feature's point. */
    private fun place(view: View) {
        val target = annotations[view]?.annotatedFeature?.layerFeature ?: return
        val style = mapView.mapboxMap.style ?: return
        val sourceId = style.layers.firstOrNull { it.layerId == target.layerId }?.sourceId ?: return
        val feature = (style.sources[sourceId] as? GeoJsonSource)?.features?.firstOrNull { it.id() == target.featureId } ?: return
        val point = geometryPoints(feature.geometry()).firstOrNull() ?: return
        val at = mapView.mapboxMap.project(point)
        val anchor = annotations[view]?.variableAnchors?.firstOrNull()?.anchor ?: ViewAnnotationAnchor.CENTER
        val fx = when (anchor) {
            ViewAnnotationAnchor.LEFT, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.BOTTOM_LEFT -> 0f
            ViewAnnotationAnchor.RIGHT, ViewAnnotationAnchor.TOP_RIGHT, ViewAnnotationAnchor.BOTTOM_RIGHT -> 1f
            else -> 0.5f
        }
        val fy = when (anchor) {
            ViewAnnotationAnchor.TOP, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.TOP_RIGHT -> 0f
            ViewAnnotationAnchor.BOTTOM, ViewAnnotationAnchor.BOTTOM_LEFT, ViewAnnotationAnchor.BOTTOM_RIGHT -> 1f
            else -> 0.5f
        }
        val x = at.x.toFloat() - view.left - view.width * fx
        val y = at.y.toFloat() - view.top - view.height * fy
        if (view.translationX != x) view.translationX = x
        if (view.translationY != y) view.translationY = y
    }
}
