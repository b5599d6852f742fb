/*
 * Shows the duration for any route or plotter state, which means every state except None.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel.RouteNavigationState

internal object TimeDurationVisibility : (RouteNavigationState) -> Boolean {
    override fun invoke(state: RouteNavigationState): Boolean = state !is RouteNavigationState.None
}
