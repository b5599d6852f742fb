/*
 * Backs the screen where the user picks a map area to save offline. Zoom updates from the zoom
 * repository become a UI state, exposed as LiveData, that shows either an estimated download size
 * or an area-too-large error. Clicking create puts the shared map state into offline-creation mode
 * and picks a map type based on an entitlement. startDownload saves a map snapshot first, and only
 * if that succeeds turns the four screen corners into a polygon and sends it out as a one-shot
 * event; resetMapState sets the shared state back to NONE.
 */
package com.core.nautical.offlinemap.mapbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.mapbox.geojson.Polygon
import com.mapbox.maps.ScreenCoordinate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import app.util.logDebug
import app.util.logError
import app.map.viewport.MapProjectionHelper
import app.map.viewport.MapViewModelStateRepo
import app.map.viewport.ZoomRepository
import prefs.MapPreferences

class CreateOfflineAreaViewModel(

    private val storeImageUseCase: OfflineMapDisplayImageUseCase,
    private val mapViewModelRepo: MapViewModelStateRepo,
    private val mapZoomRepository: ZoomRepository,
    private val mapUtilsUseCase: MapProjectionHelper,
    private val mapPrefs: MapPreferences,
    private val prefs: KotlinNauticalPreferences,
    private val revCatUseCase: RevCatUseCase,
    private val resources: CreateOfflineAreaResources,
) : ViewModel() {

    /**
     * downloadText is a format pattern that receives the size label as its only argument, and
     * errorTooLargeText and errorColor are used only in the zoomed-out state.
     */
    data class CreateOfflineAreaResources(
        val downloadText: String,
        val textColor: Int,
        val errorColor: Int,
        val errorTooLargeText: String
    )

    data class CreateOfflineAreaUIState(
        val text: CharSequence,
        val textColor: Int,
        val errorIcon: Boolean,
        val downloadEnabled: Boolean
    )

    /**
     * A zoom of exactly 8.0 or below gives the disabled error state; null zoom values are skipped
     * and never reach this mapping.
     */
    val uiState: LiveData<CreateOfflineAreaUIState> = mapZoomRepository.getZoomInfoFlow().filterNotNull().map { zoomInfo ->
        if (zoomInfo.zoom > 8.0) {

            // toInt truncates toward zero, so zoom 10.7 becomes 10 and shows "100 MB", while zoom
            // 15.2 becomes 15, which is not a key and falls to the 13 label, "3 MB".
            val zoomRounded = zoomInfo.zoom.toInt()

            val sizeText: String? = when {
                sizeLabels.containsKey(zoomRounded) -> sizeLabels[zoomRounded]
                zoomRounded > 13 -> sizeLabels[13]
                else -> sizeLabels[7]
            }
            val downloadText = String.format(resources.downloadText, sizeText)

            CreateOfflineAreaUIState(
                text = downloadText,
                textColor = resources.textColor,
                errorIcon = false,
                downloadEnabled = true
            )
        } else CreateOfflineAreaUIState(
            text = resources.errorTooLargeText,
            textColor = resources.errorColor,
            errorIcon = true,
            downloadEnabled = false
        )
    }.asLiveData()

    sealed class ViewEvent {
        data class DownloadStartedEvent(
            val polygon: Polygon,
            val imageIdentifier: OfflineMapDisplayImageRepository.StorageIdentifier
        ) : ViewEvent()

        data object SnapshotFailedEvent : ViewEvent()
    }

    private val events = SingleLiveEvent<ViewEvent>()
    fun events(): LiveData<ViewEvent> = events

    /**
     * The map state is set first, then the map type follows the MapHydrographica entitlement
     * check, so both mode and type change on every click.
     */
    fun onCreateOfflineClicked() {
        mapViewModelRepo.setState(MapViewModelState.CREATE_OFFLINE_MAP)
        if (revCatUseCase.isEntitlementActive(EntitlementType.MapHydrographica.instance.name)) {
            mapPrefs.selectedMapType = 17
        } else {
            mapPrefs.selectedMapType = 2
        }
    }

    fun resetMapState() {
        mapViewModelRepo.setState(MapViewModelState.NONE)
    }

    /**
     * The corners are screen pixels and are projected to map coordinates only after the snapshot
     * has been saved.
     */
    fun startDownload(
        topLeft: ScreenCoordinate,
        topRight: ScreenCoordinate,
        bottomLeft: ScreenCoordinate,
        bottomRight: ScreenCoordinate,
    ) {
        Logger.log(
            CreateOfflineAreaViewModel::class.java.simpleName,
            "Creating polygon at: ScreenCoords: [$topLeft, $topRight, $bottomLeft, $bottomRight]"
        )
        viewModelScope.launch {
            // first() takes only the first emitted result, so a failed snapshot emits
            // SnapshotFailedEvent and no polygon is built.
            when (val result = storeImageUseCase.saveSnapshot().first()) {
                is Result.Success -> {
                    logDebug(
                        CreateOfflineAreaViewModel::class.java.simpleName,
                        "Saved map snapshot at: ${result.value.fileIdentifier.fileName()}"
                    )
                    // Project the screen rect to map coordinates and build a polygon from it
                    val coordinates =
                        listOf(topLeft, topRight, bottomRight, bottomLeft, topLeft).mapNotNull {
                            mapUtilsUseCase.screenToCoordinate(it)
                        }
                    val polygon = Polygon.fromLngLats(listOf(coordinates))
                    // viewModelScope runs on the main dispatcher by default, so setting value
                    // directly is allowed here.
                    events.value = ViewEvent.DownloadStartedEvent(
                        polygon = polygon,
                        imageIdentifier = result.value.fileIdentifier,
                    )
                }
                is Result.Error -> {
                    logError(
                        CreateOfflineAreaViewModel::class.java.simpleName,
                        "Failed to store map snapshot: ${result.message}"
                    )
                    events.value = ViewEvent.SnapshotFailedEvent
                }
            }
        }
    }


    companion object {
        /**
         * The keys are truncated zoom levels, and lower zoom covers more area, so the estimated
         * size grows from 3 MB at 13 to 1.6 GB at 7.
         */
        private val sizeLabels: Map<Int, String> = mapOf(
            13 to "3 MB",
            12 to "6 MB",
            11 to "16 MB",
            10 to "100 MB",
            9 to "300 MB",
            8 to "600 MB",
            7 to "1.6 GB"
        )
    }
}
