/*
 * Produces the list of line layers to draw, re-picked through flatMapLatest on each vmState
 * emission. NONE, EDIT_HOME_HARBOR and both route-editing states forward
 * generalViewModel.lineLayers unchanged, and NAVIGATING adds the active route line. The measure,
 * anchor-guard and track states wrap their feature's single line layer in a one-element list, and
 * CREATE_OFFLINE_MAP forwards offlineMapViewModel.lineLayers.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.asFlow
import com.core.nautical.map.repository.MapViewModelState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
internal val lineLayers = model.vmState
    .flatMapLatest { vmState ->
        when (vmState.value) {
            MapViewModelState.NONE -> {
                generalViewModel.lineLayers
            }
            MapViewModelState.EDIT_HOME_HARBOR -> {
                generalViewModel.lineLayers
            }
            MapViewModelState.NAVIGATING -> {
                // Nothing is emitted until both sources have emitted. A present route line goes
                // first, ahead of the general layers: route R with layers [A, B] gives [R, A, B].
                // A null route leaves the general list as it is.
                combine(
                    navigateMapViewModel.activeNavigateRouteAsLineLayer.asFlow(),
                    generalViewModel.lineLayers
                ) { activeNavigateRouteLayer, plottedWaypointLayers ->
                    if (activeNavigateRouteLayer != null) {
                        (listOf(activeNavigateRouteLayer) + plottedWaypointLayers)
                    } else {
                        plottedWaypointLayers
                    }
                }

            }
            MapViewModelState.EDIT_ROUTE -> {
                generalViewModel.lineLayers
            }
            MapViewModelState.EDIT_EXISTING_ROUTE -> {
                generalViewModel.lineLayers
            }
            MapViewModelState.MEASURE_DISTANCE -> {
                measureDistanceViewModel.lineLayers.map { lineLayer ->
                    listOf(lineLayer)
                }
            }
            MapViewModelState.ANCHOR_GUARD -> {
                anchorGuardViewModel.lineLayers.map { lineLayer ->
                    listOf(lineLayer)
                }
            }
            MapViewModelState.MY_TRACK -> {
                plotterDetailFeatureViewModel.lineLayers.map { lineLayer ->
                    listOf(lineLayer)
                }
            }
            MapViewModelState.CREATE_OFFLINE_MAP -> {
                offlineMapViewModel.lineLayers
            }
        }
    }
