/*
 * Combines the active plotter update and the navigation state into one RouteNavigationState for
 * the overlay.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel.RouteNavigationState
import com.core.nautical.plotter.active.ActivePlotterRepository
import com.core.nautical.route.navigate.NavigationState

internal suspend fun routeNavigationState(
    plotter: ActivePlotterRepository.ActiveUpdate?,
    navigation: NavigationState,
): RouteNavigationState = when {
    // This branch must be tested first, because a plotter with active navigation would otherwise
    // match PlotterOnly.
    plotter != null && navigation is NavigationState.ActiveState ->
        RouteNavigationState.RouteNavigation(plotter, navigation)
    // A null plotter gives None even when navigation is active.
    plotter != null -> RouteNavigationState.PlotterOnly(plotter)
    else -> RouteNavigationState.None
}
