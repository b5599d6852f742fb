/*
 * Supplies the circle layers for the map. Only ANCHOR_GUARD has a live source, where each
 * anchorGuardViewModel.circleLayer value becomes the radiusLayer of a new CircleLayers. In the
 * other eight states, flowOf emits one default CircleLayers() and completes, and nothing more
 * follows until the next vmState emission. That emission also cancels the anchor-guard collection
 * when leaving that state.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.style.CircleLayers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
internal val circleLayers = model.vmState
    .flatMapLatest { vmState ->
        when (vmState.value) {
            MapViewModelState.NONE -> {
                flowOf(CircleLayers())
            }
            MapViewModelState.EDIT_HOME_HARBOR -> {
                flowOf(CircleLayers())
            }
            MapViewModelState.NAVIGATING -> {
                flowOf(CircleLayers())
            }
            MapViewModelState.EDIT_ROUTE -> {
                flowOf(CircleLayers())
            }
            MapViewModelState.EDIT_EXISTING_ROUTE -> {
                flowOf(CircleLayers())
            }
            MapViewModelState.MEASURE_DISTANCE -> {
                flowOf(CircleLayers())
            }
            MapViewModelState.ANCHOR_GUARD -> {
                // The other fields of CircleLayers keep their constructor defaults, so only the
                // radius layer is set.
                anchorGuardViewModel.circleLayer.map { circleLayer ->

                    CircleLayers(
                        radiusLayer = circleLayer
                    )
                }
            }
            MapViewModelState.MY_TRACK -> {
                flowOf(CircleLayers())
            }
            MapViewModelState.CREATE_OFFLINE_MAP -> {
                flowOf(CircleLayers())
            }
        }
    }
