/*
 * Supplies zoom and scale information as a flow that combines a snapshot with pushed updates.
 */
package app.map.viewport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class ZoomRepository(private val utilsUseCase: MapProjectionHelper) {
    private val zoomInfoFlow = MutableStateFlow<ZoomInfo?>(null)

    /**
     * The snapshot is taken when this method is called and is null if either the zoom or the scale
     * is unavailable. The held flow starts at null, so collectors may receive null values.
     */
    fun getZoomInfoFlow(): Flow<ZoomInfo?> {
        val zoom = utilsUseCase.getZoom()
        val metersPerPixels = utilsUseCase.getMetersPerPixel()
        val fakeZoomInfoFlow = flowOf(zoom?.let { z ->
            metersPerPixels?.let { m ->
                ZoomInfo(z, m)
            }
        }).distinctUntilChanged()
        return merge(fakeZoomInfoFlow, (zoomInfoFlow as Flow<ZoomInfo?>).distinctUntilChanged())
    }

    /**
     * Later updates reach every flow previously returned by getZoomInfoFlow.
     */
    fun updateZoomInfo(zoomValue: Double, metersPerPixels: MetersPerPixel) {
        zoomInfoFlow.value = ZoomInfo(zoomValue, metersPerPixels)
    }

    data class ZoomInfo(
        val zoom: Double,
        val metersPerPixels: MetersPerPixel
    )
}
