/*
 * Mirrors each emitted Annotations snapshot onto the map: every pin slot and the AIS callout is
 * either shown through the fragment's helpers or cleared when null, so the map holds only what the
 * latest snapshot holds.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.annotation.Annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import kotlinx.coroutines.flow.FlowCollector

private class AnnotationCollector(
    private val droppedPinManager: PointAnnotationManager,
    private val galteTroManager: PointAnnotationManager,
    private val manOverboardManager: PointAnnotationManager,
    private val fragment: MapboxMapFragment,
    private val aisManager: ViewAnnotationManager
) : FlowCollector<Annotations> {
  override suspend fun emit(value: Annotations) = value.run()

  suspend fun Annotations.run() {
    // A null dropped pin deletes all annotations of its manager; only this pin passes true to
    // showPin.
    droppedPin?.let {
      with(fragment) { droppedPinManager.showPin(it, true) }
    } ?: droppedPinManager.deleteAll()

    galteTroPin?.let {
      with(fragment) { galteTroManager.showPin(it) }
    } ?: run {
      galteTroManager.deleteAll()
    }

    manOverboardPin?.let {
      with(fragment) { manOverboardManager.showPin(it) }
    } ?: run {
      manOverboardManager.deleteAll()
    }

    aisCalloutAndVector?.run {
      with(fragment) { aisManager.showAisCallout(first, second) }
    } ?: with(fragment) { aisManager.removeAisCallout() }
  }
}
