package com.core.nautical.map.viewmodel

import com.core.nautical.map.repository.MapViewModelState
import kotlinx.coroutines.flow.FlowCollector
import app.map.viewport.MapVMState

/**
 * Each emitted state starts the view model for the current state, then disposes the one for the
 * previous state.
 */
private class StateCollector(private val model: MapboxMapViewModel): FlowCollector<MapVMState> {
    override suspend fun emit(value: MapVMState) {
        handleStateChange(value)
    }

    private suspend fun handleStateChange(d: MapVMState) {
        // RouteFullView, NavigationFullView and EditRoute share one view model, so switching among
        // them starts and then disposes that same instance.
        val u: MapViewModelInterface = when (d.current) {
            MapViewModelState.General -> model.generalMapViewModel
            MapViewModelState.RouteFullView -> model.editRouteMapViewModel
            MapViewModelState.Navigation -> model.navigateMapViewModel
            MapViewModelState.NavigationFullView -> model.editRouteMapViewModel
            MapViewModelState.EditRoute -> model.editRouteMapViewModel
            MapViewModelState.MeasureDistance -> model.measureDistanceMapViewModel
            MapViewModelState.AnchorGuard -> model.anchorGuardMapViewModel
            MapViewModelState.PlotterDetail -> model.plotterDetailFeatureViewModel
            MapViewModelState.OfflineMap -> model.offlineMapViewModel
        } as MapViewModelInterface
        u.onStart()

        val v: MapViewModelInterface = when (d.previous) {
            MapViewModelState.General -> model.generalMapViewModel
            MapViewModelState.RouteFullView -> model.editRouteMapViewModel
            MapViewModelState.Navigation -> model.navigateMapViewModel
            MapViewModelState.NavigationFullView -> model.editRouteMapViewModel
            MapViewModelState.EditRoute -> model.editRouteMapViewModel
            MapViewModelState.MeasureDistance -> model.measureDistanceMapViewModel
            MapViewModelState.AnchorGuard -> model.anchorGuardMapViewModel
            MapViewModelState.PlotterDetail -> model.plotterDetailFeatureViewModel
            MapViewModelState.OfflineMap -> model.offlineMapViewModel
        } as MapViewModelInterface
        v.onDispose()
    }
}
