/*
 * Holds the zoom level, which starts at 25.0; setting an equal value leaves it unchanged.
 */
package app.map.viewport

import kotlinx.coroutines.flow.MutableStateFlow

class ZoomLevelRepo {
    val zoomLevel = MutableStateFlow(25.0)
    fun setZoomLevel(value: Double) {
        if (value != zoomLevel.value) {
            zoomLevel.value = value
        }
    }
}
