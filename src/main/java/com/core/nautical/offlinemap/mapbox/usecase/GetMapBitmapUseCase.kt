package com.core.nautical.offlinemap.mapbox.usecase

import android.graphics.Bitmap
import app.map.viewport.MapViewRef
import app.util.getCameraBounds
import com.core.nautical.common.Result
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

/**
 * A use case that is responsible to get current map bitmap bound to the Mapbox [MapView].
 */
class GetMapBitmapUseCase(
    private val repo: MapViewRef
) {
    /**
     * Return the snapshot of the drawn map on the [MapView] together with its bounds.
     */
    fun getSnapshot(): Flow<Result<MapData>> {
        // With no MapView, one error is emitted instead of an empty flow.
        val mapView = repo.getMapView() ?: return flowOf(
            Result.error(
                "No MapView available to screenshot.",
                null
            )
        )

        return callbackFlow {
            // Bounds are read before the snapshot is requested.
            val bounds = mapView.getCameraBounds()
            mapView.snapshot { bitmap ->
                bitmap?.let {
                    trySend(Result.success(MapData(bounds, it)))
                } ?: trySend(Result.error("MapView did not return a bitmap", null))
                // Closing after the first result makes the flow emit exactly once and then
                // complete.
                close()
            }

            // Keeps the callbackFlow open until the snapshot callback closes it.
            awaitClose()
        }
    }

    data class MapData(val bounds: CoordinateBounds, val bitmap: Bitmap)
}
