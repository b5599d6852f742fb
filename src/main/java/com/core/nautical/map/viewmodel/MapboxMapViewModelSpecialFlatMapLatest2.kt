/*
 * Supplies the plotted waypoint list for the map, re-chosen through flatMapLatest on each
 * model.vmState emission. EDIT_ROUTE and EDIT_EXISTING_ROUTE follow
 * editRouteMapViewModel.plottedWaypoints, and the other seven states emit a single emptyList(), so
 * collectors see an empty list once either editing state is left.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.repository.MapViewModelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

val map2 = model.vmState
    .flatMapLatest { vmState ->
        when (vmState.value) {
            MapViewModelState.NONE -> {
                MutableStateFlow(emptyList())
            }
            MapViewModelState.EDIT_HOME_HARBOR -> {
                MutableStateFlow(emptyList())
            }
            MapViewModelState.NAVIGATING -> {
                MutableStateFlow(emptyList())
            }
            MapViewModelState.EDIT_ROUTE -> {
                // Both route-editing states share this source, so moving from one to the other
                // cancels and restarts its collection.
                editRouteMapViewModel.plottedWaypoints
            }
            MapViewModelState.EDIT_EXISTING_ROUTE -> {
                editRouteMapViewModel.plottedWaypoints
            }
            MapViewModelState.MEASURE_DISTANCE -> {
                MutableStateFlow(emptyList())
            }
            MapViewModelState.ANCHOR_GUARD -> {
                MutableStateFlow(emptyList())
            }
            MapViewModelState.MY_TRACK -> {
                MutableStateFlow(emptyList())
            }
            MapViewModelState.CREATE_OFFLINE_MAP -> {
                MutableStateFlow(emptyList())
            }
        }
    }
