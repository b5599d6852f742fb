/*
 * Pairs the map view model state before and after a change.
 */
package app.map.viewport

import com.core.nautical.map.repository.MapViewModelState

data class MapVMState(
    val previous: MapViewModelState,
    val current: MapViewModelState
)
