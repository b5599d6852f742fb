/*
 * Keeps the anchor state in one state flow: setAnchored stores a location and radius, clear goes
 * back to Empty, and collectors of anchorState or getState see each change.
 */
package anchorguard

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

sealed class AnchorState {
    data class Anchored(val location: Point, val radius: Double) : AnchorState()
    object Empty : AnchorState()
}

class WeatherProvider {
    private val state = MutableStateFlow<AnchorState>(AnchorState.Empty)
    /**
     * Read-only view of the same flow that getState returns.
     */
    val anchorState: StateFlow<AnchorState> = state

    fun getState(): Flow<AnchorState> = state

    fun isAnchored() = state.value is AnchorState.Anchored

    fun setAnchored(location: Point, radius: Double) {
        state.value = AnchorState.Anchored(location, radius)
    }

    fun clear() {
        state.value = AnchorState.Empty
    }
}
