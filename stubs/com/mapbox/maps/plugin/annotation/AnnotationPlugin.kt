// Stand-in for the Mapbox Maps annotation plugin (not served): the plugin keeps its managers; a manager keeps its annotations.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView

class AnnotationPlugin(val view: MapView) {
    val managers = mutableListOf<AnnotationManager<*, *, *>>()
}

abstract class AnnotationManager<G : Geometry, T : Annotation<G>, O> {
    private val list = mutableListOf<T>()
    private var nextId = 0L
    val annotations: List<T> get() = list.toList()

    protected abstract fun make(option: O, id: Long): T

    fun create(option: O): T = make(option, nextId++).also { list += it }
    fun create(options: List<O>): List<T> = options.map { create(it) }
    /**
     * An annotation the manager does not hold is added here; Mapbox does not add it and only logs
     * an error.
     */
    fun update(annotation: T) { if (annotation !in list) list += annotation }
    fun delete(annotation: T) { list -= annotation }
    fun delete(annotations: List<T>) { list -= annotations.toSet() }
    fun deleteAll() = list.clear()
}

val MapView.annotations: AnnotationPlugin get() = plugin(::AnnotationPlugin)
