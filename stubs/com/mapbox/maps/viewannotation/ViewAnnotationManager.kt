// Stand-in for the Mapbox Maps view annotations (not served): keeps each added view (a child of the map view) with its options.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import com.mapbox.maps.AnnotatedLayerFeature
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions

class ViewAnnotationManager(private val mapView: MapView) {
    val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions): View =
        LayoutInflater.from(mapView.context).inflate(resId, mapView, false).also {
            mapView.addView(it)
            annotations[it] = options
        }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions) =
        annotations.containsKey(view).also { if (it) annotations[view] = options }

    fun getViewAnnotation(annotatedLayerFeature: AnnotatedLayerFeature): View? =
        annotations.entries.firstOrNull { it.value.annotatedFeature?.layerFeature == annotatedLayerFeature }?.key

    fun removeViewAnnotation(view: View) =
        (annotations.remove(view) != null).also { if (it) mapView.removeView(view) }
}
