/*
 * Reacts to each emitted MapVMState by starting the child view model for the current state and
 * then disposing the one for the previous state. Each state is mapped to one of the
 * MapboxMapViewModel's child view models, which is then cast to MapLayerLifecycle. The start
 * always comes before the dispose, and the dispose is skipped when both states give the same
 * instance.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.repository.MapViewModelState
import kotlinx.coroutines.flow.FlowCollector
import app.map.viewport.MapVMState

internal class StateCollector(private val model: MapboxMapViewModel): FlowCollector<MapVMState> {
    override suspend fun emit(value: MapVMState) {
        handleStateChange(value)
    }

    private suspend fun handleStateChange(d: MapVMState) {
        // EDIT_EXISTING_ROUTE and EDIT_ROUTE share one view model, so switching between them
        // keeps that same instance started.
        val u: MapLayerLifecycle = when (d.current) {
            MapViewModelState.NONE -> model.generalMapViewModel
            MapViewModelState.EDIT_EXISTING_ROUTE -> model.editRouteMapViewModel
            MapViewModelState.NAVIGATING -> model.navigateMapViewModel
            MapViewModelState.EDIT_HOME_HARBOR -> model.galteTroMapViewModel
            MapViewModelState.EDIT_ROUTE -> model.editRouteMapViewModel
            MapViewModelState.MEASURE_DISTANCE -> model.measureDistanceMapViewModel
            MapViewModelState.ANCHOR_GUARD -> model.anchorGuardMapViewModel
            MapViewModelState.MY_TRACK -> model.plotterDetailFeatureViewModel
            MapViewModelState.CREATE_OFFLINE_MAP -> model.offlineMapViewModel
        } as MapLayerLifecycle
        // onStart runs even when current and previous give the same instance, so a repeated state
        // starts that view model again.
        u.onStart()

        val v: MapLayerLifecycle = when (d.previous) {
            MapViewModelState.NONE -> model.generalMapViewModel
            MapViewModelState.EDIT_EXISTING_ROUTE -> model.editRouteMapViewModel
            MapViewModelState.NAVIGATING -> model.navigateMapViewModel
            MapViewModelState.EDIT_HOME_HARBOR -> model.galteTroMapViewModel
            MapViewModelState.EDIT_ROUTE -> model.editRouteMapViewModel
            MapViewModelState.MEASURE_DISTANCE -> model.measureDistanceMapViewModel
            MapViewModelState.ANCHOR_GUARD -> model.anchorGuardMapViewModel
            MapViewModelState.MY_TRACK -> model.plotterDetailFeatureViewModel
            MapViewModelState.CREATE_OFFLINE_MAP -> model.offlineMapViewModel
        } as MapLayerLifecycle
        // Reference identity decides the skip: for example, previous NONE and current NONE both
        // give generalMapViewModel, so it gets onStart again but no onDispose.
        if (v !== u) v.onDispose()
    }
}
