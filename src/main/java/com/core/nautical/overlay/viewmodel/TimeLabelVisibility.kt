/*
 * Shows the time label only in the plotter-only state, so it stays hidden during route navigation
 * and for None.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel.RouteNavigationState

internal object TimeLabelVisibility : (RouteNavigationState) -> Boolean {
    override fun invoke(state: RouteNavigationState): Boolean =
        state is RouteNavigationState.PlotterOnly
}
