/*
 * Publishes the active plotter's path as a map line layer only while the Pro entitlement is
 * active. Each true emission of the entitlement flow switches to the active-plotter updates, and
 * each false one emits a single null, so observers see the layer removed. The private extensions
 * at the end adapt the use case and coordinate type to the names used here.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.style.LineLayer
import com.core.nautical.plotter.active.ActivePlotterRepository
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PlotterFeatureViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val activePlotterUseCase: ActivePlotterUseCase,
    private val revCatUseCase: RevCatUseCase,
) {

    /* Pro entitlement guard for active plotter */
    val plotterLayer: Flow<LineLayer.PlotterLineLayer?> =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.instance.name).flatMapMerge { isActive ->
            if (isActive) {
                // Only consolidated-coordinate updates produce a layer; any other update type maps
                // to null through the safe cast.
                activePlotterUseCase.observeActivePlotter().map { update ->
                    (update as? ActivePlotterRepository.ActiveUpdate.ActiveConsolidatedCoordinates)?.let { updates ->
                        LineLayer.PlotterLineLayer(plotterCollectionOf(updates.coords))
                    }
                }
            } else {
                flowOf(null)
            }
        }

    /**
     * Builds one LineString feature whose points keep the input order, longitude first as GeoJSON
     * requires.
     */
    private fun plotterCollectionOf
            (consolidatedCoords: List<ActivePlotterRepository.PlotterCoordUpdate>): FeatureCollection = FeatureCollection.fromFeatures(
        listOf(
            Feature.fromGeometry(
                LineString.fromLngLats(
                    consolidatedCoords.map { coord ->
                        Point.fromLngLat(coord.longitude, coord.latitude)
                    }
                )
            )
        )
    )
}

private fun ActivePlotterUseCase.observeActivePlotter() = getUpdates()
/**
 * Expose the raw long and lat fields under the names the coordinate mapping reads.
 */
private val ActivePlotterRepository.PlotterCoordUpdate.longitude get() = long
private val ActivePlotterRepository.PlotterCoordUpdate.latitude get() = lat
