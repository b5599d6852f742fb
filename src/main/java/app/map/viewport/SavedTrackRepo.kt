package app.map.viewport

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SavedTrackRepo {
    /**
     * Starts with an empty list, never null; setPoints replaces the whole value.
     */
    private val mutablePoints = MutableStateFlow<SavedTrackPoints>(SavedTrackPoints(listOf()))

    // Publicly observed immutable state
    val points: StateFlow<SavedTrackPoints> get() = mutablePoints

    // Method to update the saved track points
    fun setPoints(points: SavedTrackPoints) {
        this.mutablePoints.value = points
    }
}
