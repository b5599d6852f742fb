/*
 * Keeps the draggable waypoint markers in step with the route's waypoint list without recreating
 * all of them. Each emission matches existing annotations to waypoints through the data stored on
 * them. It deletes unmatched annotations, refreshes icons on matched ones, and creates annotations
 * for unmarked waypoints. Because coordinates take part in matching, a moved waypoint gets its
 * marker deleted and recreated.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.viewmodel.EditRouteMapViewModel
import com.core.nautical.route.repository.toJsonElement
import com.core.nautical.route.repository.toWayPointType
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import kotlinx.coroutines.flow.FlowCollector

internal class WaypointAnnotationSyncCollector(private val annotationManager: PointAnnotationManager) :
    FlowCollector<List<EditRouteMapViewModel.RouteWaypointInfo>> {
    override suspend fun emit(value: List<EditRouteMapViewModel.RouteWaypointInfo>) {
        syncAnnotations(value)
    }

    private suspend fun syncAnnotations(waypoints: List<EditRouteMapViewModel.RouteWaypointInfo>) {
        // Pair each annotation with the waypoint that has the same id and position, if any
        val annotationMap = annotationManager.annotations.map { annotation ->
            annotation to waypoints.find {
                // An annotation without data never matches and is deleted below. Coordinates use
                // exact equality, so any change to long or lat counts as a mismatch.
                val type = (annotation.data ?: return@find false).toWayPointType()
                type.id == it.waypoint.id &&
                    type.long == it.waypoint.long &&
                    type.lat == it.waypoint.lat
            }
        }
        // Unmatched annotations are removed, matched ones get their icon refreshed
        val (toUpdate, toDelete) = annotationMap.partition { it.second != null }
        annotationManager.delete(toDelete.map { it.first })
        toUpdate.forEach { (annotation, waypoint) ->
            if (waypoint != null) {
                annotation.iconImage = waypoint.iconType
                annotation.iconOffset = waypoint.iconOffset
                annotationManager.update(annotation)
            }
        }

        // Waypoints without an annotation yet get a new draggable one
        (waypoints - toUpdate.mapNotNull { it.second }.toSet())
            .forEach {
                // The subtraction uses RouteWaypointInfo equality to drop matched waypoints. Each
                // new annotation stores its waypoint as JSON data, so a later emission can match
                // it back.
                annotationManager.create(
                    PointAnnotationOptions()
                        .withPoint(
                            Point.fromLngLat(
                                it.waypoint.long,
                                it.waypoint.lat,
                            ),
                        )
                        .withData(it.waypoint.toJsonElement())
                        .withDraggable(true)
                        .withIconImage(it.iconType)
                        .withIconOffset(it.iconOffset),
                )
            }
    }
}
