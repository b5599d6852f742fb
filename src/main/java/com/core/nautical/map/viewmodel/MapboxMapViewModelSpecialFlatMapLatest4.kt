/*
 * Builds the SymbolLayers value rendered for the current mode; each vmState emission makes
 * flatMapLatest drop the previous source and collect the one picked for the new state. NONE,
 * EDIT_HOME_HARBOR and the route-editing states reuse generalViewModel.symbolLayers, and
 * NAVIGATING merges in the active-waypoint layer. The measure, anchor-guard and track states wrap
 * their feature's layer in a SymbolLayers whose other fields keep their defaults, and
 * CREATE_OFFLINE_MAP passes offlineMapViewModel.symbolLayers through.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.asFlow
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
val symbolLayers = model.vmState
    .flatMapLatest { vmState ->
        when (vmState.value) {
            MapViewModelState.NONE -> {
                generalViewModel.symbolLayers
            }
            MapViewModelState.EDIT_HOME_HARBOR -> generalViewModel.symbolLayers
            MapViewModelState.NAVIGATING -> {
                // asFlow turns the LiveData into a flow so it can join combine, which emits
                // nothing until both sources have emitted and then emits again on each change of
                // either. The result is a copy of the general layers with
                // navigateActiveWaypointsSymbolLayer taken from the navigation source.
                combine (
                    navigateMapViewModel.activeNavigateWaypointsAsSymbolLayer.asFlow(),
                    generalViewModel.symbolLayers
                        ) {
                        activeNavigateWaypointsAsSymbolLayer,
                        symbolLayers -> symbolLayers.copy(
                    navigateActiveWaypointsSymbolLayer = activeNavigateWaypointsAsSymbolLayer.navigateActiveWaypointsSymbolLayer
                        )
                }

            }
            // Nulling navigateActiveWaypointsSymbolLayer keeps a navigation waypoint layer out of
            // the editing view, even if the general layers carry one.
            MapViewModelState.EDIT_ROUTE -> {
                generalViewModel.symbolLayers.map { symbolLayers ->
                    symbolLayers.copy(navigateActiveWaypointsSymbolLayer = null)
                }
            }
            MapViewModelState.EDIT_EXISTING_ROUTE -> {
                generalViewModel.symbolLayers.map { symbolLayers ->
                    symbolLayers.copy(navigateActiveWaypointsSymbolLayer = null)
                }
            }
            MapViewModelState.MEASURE_DISTANCE -> {

                measureDistanceViewModel.symbolLayers.map { symbolLayer ->
                    SymbolLayers(measureDistanceSymbolLayer = symbolLayer)
                }
            }
            MapViewModelState.ANCHOR_GUARD -> {
                anchorGuardViewModel.symbolLayers.map { symbolLayer ->
                    SymbolLayers(anchorGuardSymbolLayer = symbolLayer)
                }
            }
            MapViewModelState.MY_TRACK -> {
                plotterDetailFeatureViewModel.symbolLayers.map { symbolLayer ->
                    SymbolLayers(myTrackSymbolLayer = symbolLayer)
                }
            }
            MapViewModelState.CREATE_OFFLINE_MAP -> {
                offlineMapViewModel.symbolLayers
            }
        }
    }
