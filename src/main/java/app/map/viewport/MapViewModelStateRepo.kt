/*
 * Keeps the map view model state together with the value it replaced.
 */
package app.map.viewport

import com.core.nautical.map.repository.MapViewModelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MapViewModelStateRepo {
    private val mutableState = MutableStateFlow<MapVMState>(
        MapVMState(MapViewModelState.NONE, MapViewModelState.NONE)
    )
    // Publicly observed immutable state
    val state: StateFlow<MapVMState> get() = mutableState

    // Method to update the map view model state
    fun setState(newState: MapViewModelState) {
        // Repeated states are ignored, so that previous keeps the last distinct state. For
        // example, going from NONE to X gives (NONE, X), and setting X again changes nothing.
        if (state.value.current != newState) {
            mutableState.value = MapVMState(state.value.current, newState)
        }
    }
}
