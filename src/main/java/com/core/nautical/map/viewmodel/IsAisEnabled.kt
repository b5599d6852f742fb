/*
 * AIS counts as enabled only when visibility is on and the map state is NONE, EDIT_HOME_HARBOR or
 * NAVIGATING.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.repository.MapViewModelState
import app.map.viewport.MapVMState

suspend fun combine(
    aisVisibility:Boolean,
    viewState:MapVMState,
): Boolean {
    return aisVisibility && (viewState.current == MapViewModelState.NONE
            || viewState.current == MapViewModelState.EDIT_HOME_HARBOR
            || viewState.current == MapViewModelState.NAVIGATING)
}
