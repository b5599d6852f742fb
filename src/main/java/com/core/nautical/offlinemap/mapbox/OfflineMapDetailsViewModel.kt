/*
 * Drives the details screen for a single offline map region. `selectedRegion` is the central
 * state. `setupWith` fills it, either by loading an existing region or by creating and starting a
 * new one. Each new value restarts both the status collector in `init` and the `mapImage`
 * pipeline. `handleRegionStatus` turns each status into a `ScreenState` on `viewState`, and
 * one-shot navigation goes out through `events`. User actions read `selectedRegion`, call the use
 * case, take its first result and mostly just log it; the user-action handlers return early while
 * no region has been selected, so `setupWith` must run first.
 */
package com.core.nautical.offlinemap.mapbox

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.util.formatFileSize
import app.util.logDebug
import app.util.logError
import ui.ButtonStyle
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.tileversion.model.TileVersionType
import com.core.nautical.map.tileversion.model.getTileVersion
import com.core.nautical.map.tileversion.model.isOutdated
import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsFragment.OfflineMapDetailsParams
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase
import com.core.nautical.offlinemap.mapbox.usecase.OfflineRegionUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.mapbox.maps.OfflineRegionErrorType
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The use case, image use case and resources are internal rather than private, so other code in
 * the module can reach them directly.
 */
public class OfflineMapDetailsViewModel(
    internal val useCase: OfflineRegionUseCase,
    private val tileVersionUseCase: GetTileVersionUseCase,
    internal val imageUseCase: OfflineMapDisplayImageUseCase,
    private val prefs: KotlinNauticalPreferences,
    private val revCatUseCase: RevCatUseCase,
    internal val res: OfflineDetailsResources,
) : ViewModel() {

    companion object {
        /**
         * Log tag used by every `Logger`, `logDebug` and `logError` call in this class.
         */
        val TAG = OfflineMapDetailsViewModel::class.java.simpleName
    }

    /**
     * Set only by `onDeleteRegion`, where it acts as a guard against overlapping deletes, and
     * cleared when that delete finishes. `onCleared` cancels it if it is still running.
     */
    private var downloadJob: Job? = null
    /**
     * Written only on the main thread, from `viewModelScope` coroutines or the status collector.
     * The UI observes it through `getViewState`.
     */
    internal val viewState = MutableLiveData<ScreenState>()

    /**
     * Holds the region whose details are shown. Each assignment switches the followed status flow
     * and the snapshot image to the new region.
     */
    private val selectedRegion = MutableLiveData<OfflineDetails>()

    // Map image representing the currently selected regions bounds, or null if no region is selected
    private val mapImage = selectedRegion
        .asFlow()
        .map { it.data.metadata.imageIdentifier }
        .distinctUntilChanged()
        .flatMapLatest { identifier ->
            ImageBitmapFlow(imageUseCase.getSnapshotBitmap(identifier))
        }.asLiveData()

    init {
        // Follow the download status of the selected region
        viewModelScope.launch {
            // `flatMapLatest` cancels the status flow of the previous region whenever
            // `selectedRegion` changes, for example when `onUpdateMap` swaps in a region with a
            // new identifier. Pairing each status with its `details` means `handleRegionStatus`
            // never combines one region's status with another region's data. Error results are
            // dropped by `getOrNull`, so the last view state stays on screen.
            selectedRegion.asFlow().flatMapLatest { details ->
                useCase.getRegionStatus(details.data.region.identifier)
                    .map { status -> details to status }
            }.collect { (details, status) ->
                status.getOrNull()?.let { handleRegionStatus(details, it) }
            }
        }
    }

    // Maps a download error to the title and text shown to the user
    private fun mapError(data: OfflineRegionRepository.ErrorData): ErrorInfo {
       // Used as an expression, this `when` must cover every error type, so a new constant will
       // not compile until it is mapped. `RATE_LIMIT` reuses the connection texts, and `OTHER`,
       // `SERVER` and `NOT_FOUND` share the generic texts.
       return when (data.type) {
            OfflineRegionErrorType.CONNECTION -> ErrorInfo(res.connectionErrorTitle, res.connectionErrorText)
            OfflineRegionErrorType.DISK_FULL -> ErrorInfo(res.storageErrorTitle, res.storageErrorText)
            OfflineRegionErrorType.TILE_COUNT_LIMIT_EXCEEDED -> ErrorInfo(res.tilesErrorTitle, res.tilesErrorText)
            OfflineRegionErrorType.OTHER, OfflineRegionErrorType.SERVER, OfflineRegionErrorType.NOT_FOUND -> ErrorInfo(res.genericErrorTitle, res.genericErrorText)
            OfflineRegionErrorType.RATE_LIMIT -> ErrorInfo(res.connectionErrorTitle, res.connectionErrorText)
        }
    }

    /**
     * Converts one status into exactly one screen state. A downloading region at 42 percent gives
     * progress 42, text "42%" and a primary Pause button. A paused region gets the same layout
     * with a secondary Resume button.
     */
    fun handleRegionStatus(
        details: OfflineDetails,
        status: OfflineRegionRepository.RegionStatus
    ) {
        when (status) {
            is OfflineRegionRepository.RegionStatus.Downloading -> {
                // region is downloading
                Logger.d(TAG, "Downloading Region: ${details.data.region.identifier}, progress: ${status.progress}, downloadedBytes: ${status.downloaded}, resources: ${status.completedResources}/${status.totalResources}")
                viewState.value =
                    ScreenState.DownloadingState(
                        screenTitleName = res.genericName,
                        downloadStatus = DownloadingStatus.Downloading,
                        progressPercent = status.progress,
                        progressString = "${status.progress}%",
                        downloadStatusTitle = res.downloadStatusTitle,
                        downloadStatusText = res.downloadStatusText,
                        actionButtonText = res.actionButtonPause,
                        buttonStyle = ButtonStyle.Primary
                    )
            }
            is OfflineRegionRepository.RegionStatus.Paused -> {
                Logger.d(TAG, "Paused Region: ${details.data.region.identifier} download, progress: ${status.progress}, downloadedBytes: ${status.downloaded}")
                viewState.value =
                    ScreenState.DownloadingState(
                        screenTitleName = res.genericName,
                        downloadStatus = DownloadingStatus.Paused,
                        progressPercent = status.progress,
                        progressString = "${status.progress}%",
                        downloadStatusTitle = res.downloadStatusTitle,
                        downloadStatusText = res.downloadStatusText,
                        actionButtonText = res.actionButtonResume,
                        buttonStyle = ButtonStyle.Secondary
                    )
            }
            is OfflineRegionRepository.RegionStatus.DownloadError -> {
                // The error is mapped before the state is built, so the title and text come from
                // `res` while `isFatal` separately chooses the button.
                val errorInfo = mapError(status.error)
                Logger.d(TAG, "Error Downloading Region: ${details.data.region.identifier}, error: ${status.error}")
                // a fatal error can only be resolved by deleting the map
                viewState.value = ScreenState.ErrorState(
                    screenTitleName = res.genericName,
                    progressPercent = 0,
                    progressString = "0%",
                    errorTitle = errorInfo.title,
                    errorText = errorInfo.text,
                    fatalError = status.error.isFatal,
                    actionButtonText = if (status.error.isFatal) res.actionButtonDeleteMap else res.actionButtonTryAgain,
                    buttonStyle = ButtonStyle.Secondary
                )
            }
            is OfflineRegionRepository.RegionStatus.Completed -> {
                // region is downloaded and ready for use
                Logger.d(TAG, "Completed Region: ${details.data.region.identifier} download, downloaded: ${status.downloaded.toDouble().formatFileSize()}")
                // The size comes from the downloaded byte count of the completed status.
                // `isUpdateAvailable` reuses the outdated flag that was computed when the region
                // was selected, not a fresh check.
                viewState.value =
                    ScreenState.AvailableState(
                        screenTitleName = res.genericName,
                        regionName = details.data.metadata.regionName,
                        sizeString = status.downloaded.toDouble().formatFileSize(),
                        isUpdateAvailable = details.isOutdated
                    )
            }
        }
    }

    /**
     * Title and body pair returned by `mapError`.
     */
    data class ErrorInfo(val title: String, val text: String)

    /**
     * Nothing is written when no region is selected, the name is null or blank, or the name equals
     * the current one. On success only a log line records the change; `selectedRegion` keeps the
     * old metadata.
     */
    private suspend fun updateRegionName(name: String?) {
        val region = selectedRegion.value ?: return
        name ?: return
        // Reject unchanged or blank names
        val newName = name.takeIf { name.isNotBlank() && name != region.data.metadata.regionName } ?: return
        /**
         * Only the first emission of the update flow is awaited, and both outcomes are only
         * logged.
         */
        useCase.updateRegionName(region.data.region.identifier, newName).first().let{
            when (it) {
                is Result.Success -> logDebug(TAG, "Offline region name changed to ${it.value.metadata.regionName}")
                is Result.Error -> logError(TAG, "Failed to change region name: ${it.message}")
            }
        }
    }

    /**
     * Creates a region from the polygon in the params, then starts its download. When the tile
     * version is missing or creation fails, it shows a fatal error state instead.
     */
    internal suspend fun setupAsNewRegion(params: OfflineMapDetailsParams.NewRegion) {

        // `firstOrNull` covers an empty flow and `getOrNull` covers an error result, so either
        // case leaves `version` null. The entitlement picks which field of the tile version is
        // used.
        val version = (tileVersionUseCase.getTileVersion().firstOrNull()?.getOrNull())?.let {
            if (hasHydrographicaEntitlement()) {
                it.hydrographica
            } else {
                it.nautical
            }
        }
        // The entitlement is queried a second time here. The map type and the version field are
        // chosen independently but by the same rule, so they agree only while the entitlement does
        // not change between calls.
        val type = if (hasHydrographicaEntitlement()) {
            TileVersionType.Hydrographica
        } else {
            TileVersionType.Nautical
        }

        // Without a tile version nothing is created; the screen gets a fatal error state with the
        // delete-map button.
        if (version == null) {
            Logger.d(TAG, "Failed to retrieve Tile Version")
            viewState.value =
                OfflineMapDetailsViewModel.ScreenState.ErrorState(
                    screenTitleName = res.genericName,
                    progressPercent = 0,
                    progressString = "0%",
                    errorTitle = res.genericErrorTitle,
                    errorText = res.genericErrorText,
                    fatalError = true,
                    actionButtonText = res.actionButtonDeleteMap,
                    buttonStyle = ButtonStyle.Secondary
                )
            // Returning here leaves `selectedRegion` unset, so the status collector never starts.
            return
        }

        // Naming falls back in order: the name in the params, then the generic name plus the
        // region count plus one, then the bare generic name. With two regions stored, the new one
        // is named "<genericName> 3".
        val name = params.name
            ?: useCase.getRegionCount().first()?.let {
                "${res.genericName} ${it + 1}"
            }
            ?: res.genericName

        // The metadata carries the same version and type that are also passed separately to
        // `createRegion`, along with the snapshot identifier that `mapImage` later loads.
        val metadata = OfflineRegionRepository.OfflineRegionMetadata(
            regionName = name,
            tileVersion = version,
            mapType = type,
            imageIdentifier = params.snapshotImage
        )
        // Create a new region and start downloading it
        useCase.createRegion(
            polygon = params.polygon,
            mapType = type,
            tileVersion = version,
            metadata = metadata
        ).first().let {
            // Only the first emission of the create flow is used.
            when (it) {
                is Result.Success -> {
                    // `selectedRegion` is set before the download starts, so the collector in
                    // `init` is already following this region's status when progress begins.
                    Logger.d(TAG, "Region Created: ${it.value.region.identifier}")
                    // update the view to reflect the new download state
                    selectedRegion.value = OfflineDetails(data = it.value, isOutdated = false)
                    // Region was created, now start downloading it
                    useCase.startRegionDownload(it.value.region.identifier).first().let{ newWork ->
                        when (newWork) {
                            is Result.Success -> Logger.d(TAG, "Download started: ${it.value.region.identifier}")
                            is Result.Error -> Logger.d(TAG, "Failed to start download: ${newWork.message}")
                        }

                    }
                }
                is Result.Error -> {
                    // A creation failure produces the same fatal error state as a missing tile
                    // version.
                    Logger.d(TAG, "Failed to create region: ${it.message}")
                    viewState.value =
                        OfflineMapDetailsViewModel.ScreenState.ErrorState(
                            screenTitleName = res.genericName,
                            progressPercent = 0,
                            progressString = "0%",
                            errorTitle = res.genericErrorTitle,
                            errorText = res.genericErrorText,
                            fatalError = true,
                            actionButtonText = res.actionButtonDeleteMap,
                            buttonStyle = ButtonStyle.Secondary
                        )

                }
            }
        }
    }

    /**
     * The entitlement is looked up by the enum constant's name string.
     */
    private fun hasHydrographicaEntitlement(): Boolean {
        val name = EntitlementType.MapHydrographica.name
        return revCatUseCase.isEntitlementActive(name)
    }

    /**
     * Loads a stored region by identifier and marks it outdated against the current tile version.
     */
    internal suspend fun setupAsExistingRegion(params: OfflineMapDetailsParams.ExistingRegion) {
        // A missing or failed tile version lookup is tolerated here and only disables the outdated
        // check.
        val cachedVersion = tileVersionUseCase.getTileVersion().firstOrNull()?.getOrNull()
        useCase.getRegion(params.identifier).first().let {
            when(it) {
                is Result.Success -> {
                    // With no cached version the region counts as up to date, so the available
                    // state shows no update option.
                    val outdated = cachedVersion?.run { it.value.isOutdated(this) }?: false
                    selectedRegion.value = OfflineDetails(
                        data = it.value,
                        isOutdated = outdated
                    )
                }
                is Result.Error -> {
                    // A load failure is non-fatal and offers try-again rather than delete, since
                    // no region data is available.
                    logError(TAG, "Failed to display existing region: ${params.identifier} : ${it.message}")
                    viewState.value =
                        ScreenState.ErrorState(
                            screenTitleName = res.genericName,
                            progressPercent = 0,
                            progressString = "0%",
                            errorTitle = res.genericErrorTitle,
                            errorText = res.genericErrorText,
                            fatalError = false,
                            actionButtonText = res.actionButtonTryAgain,
                            buttonStyle = ButtonStyle.Secondary
                        )
                }
            }
        }
    }

    /**
     * Private so that only this class posts events; observers get it read-only through `events()`.
     */
    private val events = SingleLiveEvent<ScreenEvent>()
    fun events(): LiveData<ScreenEvent> = events

    /**
     * Emits null-capable bitmaps of the selected region's snapshot, reloading only when the image
     * identifier changes.
     */
    fun getMapImage(): LiveData<Bitmap?> = mapImage

    fun getViewState(): LiveData<ScreenState> = viewState

    /**
     * `viewModelScope` is cancelled on clear in any case; the explicit cancel also covers the
     * delete job.
     */
    override fun onCleared() {
        super.onCleared()
        downloadJob?.cancel()
    }

    /**
     * Ignores taps while a delete is running. `CloseDetails` is sent whether deletion succeeded or
     * failed, and the job is cleared afterwards to allow another delete.
     */
    public fun onDeleteRegion() {
        if(downloadJob == null) {
            selectedRegion.value?.let {
                downloadJob = viewModelScope.launch {
                    useCase.deleteRegion(it.data.region.identifier).first().let {
                        when (it) {
                            is Result.Success -> logDebug(TAG, "Offline region deleted: ${it.value.metadata.regionName}")
                            is Result.Error -> logError(TAG, "Failed to delete region. Message: ${it.message}")
                        }
                    }
                    // Posted after the delete result is handled, so the screen closes only once
                    // the delete call has returned.
                    events.value = ScreenEvent.CloseDetails
                    downloadJob = null
                }
            }
        }
    }

    /**
     * The region is captured before launching, so the `EditRegion` event carries the name it had
     * when the edit was confirmed. The event is sent even if the delete failed.
     */
    public fun onEditMapRegionConfirmed() {
        val region = selectedRegion.value ?: return
        viewModelScope.launch {
            useCase.deleteRegion(region.data.region.identifier).first().let {
                when (it) {
                    is Result.Success -> logDebug(TAG, "Deleting region due to edit of: ${it.value.metadata.regionName}")
                    is Result.Error -> logError(TAG, "Failed to delete region in preparation for edit: ${it.message}")
                }
            }
            // The old name goes with the event so the editing flow can start from it.
            events.value = ScreenEvent.EditRegion(region.data.metadata.regionName)
        }
    }

    /**
     * Only the request is sent here. The resulting `Paused` status arrives through the collector
     * in `init`, which updates the view.
     */
    public fun onPauseDownload() {
        viewModelScope.launch {
            val region = selectedRegion.value ?: return@launch
            useCase.pauseRegionDownload(region.data.region.identifier).first().let {
                when (it) {
                    is Result.Success -> Logger.d(TAG, "Download paused for region: ${region.data.region.identifier}")
                    is Result.Error -> Logger.w(TAG, "Failed to pause download for region: ${region.data.region.identifier}, error: ${it.message}")
                }
            }
        }
    }

    /**
     * Resuming uses the same start call as the first download of a new region.
     */
    public fun onResumeDownload() {
        viewModelScope.launch {
            val region = selectedRegion.value ?: return@launch
            useCase.startRegionDownload(region.data.region.identifier).first().let {
                when (it) {
                    is Result.Success -> Logger.d(TAG, "Download Started for region: ${region.data.region.identifier}")
                    is Result.Error -> Logger.w(TAG, "Failed to Start download for region: ${region.data.region.identifier}, error: ${it.message}")
                }
            }
        }
    }

    /**
     * The rename runs first, then the screen closes regardless of whether the name changed.
     */
    public fun onSaveRegion(name: String?) {
        viewModelScope.launch {
            updateRegionName(name)
            events.value = ScreenEvent.CloseDetails
        }
    }

    /**
     * Sends a retry for the selected region. Any new progress or error is shown through the status
     * collector.
     */
    public fun onTryAgain() {
        viewModelScope.launch {
            val region = selectedRegion.value ?: return@launch
            useCase.retryRegionDownload(region.data.region.identifier).first().let {
                when (it) {
                    is Result.Success -> Logger.d(TAG, "Download paused for region: ${region.data.region.identifier}")
                    is Result.Error -> Logger.w(TAG, "Failed to pause download for region: ${region.data.region.identifier}, error: ${it.message}")
                }
            }
        }
    }

    /**
     * Does nothing without a selected region or a cached tile version. The version to download is
     * chosen from the region's data and the cached versions.
     */
    public fun onUpdateMap() {
        viewModelScope.launch {
            val region = selectedRegion.value ?: return@launch
            val cached = tileVersionUseCase.getTileVersion().firstOrNull()?.getOrNull() ?: return@launch

            // `getTileVersion` combines the region data with the cached versions into the version
            // passed to the refresh.
            val version = region.data.getTileVersion(cached)
            useCase.refreshRegionDownload(
                tileVersion = version,
                regionId = region.data.region.identifier
            ).first().let {
                when (it) {
                    is Result.Success -> {
                        // The refresh can return a region with a new identifier. Assigning it to
                        // `selectedRegion` makes `flatMapLatest` move the status collection to
                        // that identifier, and `isOutdated` is reset because the region now uses
                        // the new version.
                        Logger.d(TAG, "Refreshing download for: ${region.data.region.identifier}, new id: ${it.value.region.identifier}")
                        // update the view to reflect the new download state
                        selectedRegion.value = OfflineDetails(
                            data = it.value,
                            isOutdated = false
                        )
                    }
                    is Result.Error -> Logger.w(TAG, "Failed to refresh download for: ${region.data.region.identifier}, error: ${it.message}")
                }
            }
        }
    }

    /**
     * Entry point that selects between the new-region and existing-region setup from the sealed
     * params type. Both paths run in `viewModelScope` because they await use-case flows.
     */
    internal fun setupWith(params: OfflineMapDetailsParams) {
        viewModelScope.launch {
            when (params) {
                is OfflineMapDetailsParams.ExistingRegion -> {
                    setupAsExistingRegion(params)
                }
                is OfflineMapDetailsParams.NewRegion -> {
                    setupAsNewRegion(params)
                }
            }
        }
    }


    /**
     * Chooses between the Pause and Resume labelling within a `DownloadingState`.
     */
    enum class DownloadingStatus {
        Downloading,
        Paused
    }

    /**
     * Every state carries a screen title so the UI can set it without checking the subtype.
     */
    sealed class ScreenState(open val screenTitleName: String) {
        public data class DownloadingState(
            override val screenTitleName: String,
            val downloadStatus: DownloadingStatus,
            val progressPercent: Int,
            val progressString: String,
            val downloadStatusTitle: String,
            val downloadStatusText: String,
            val actionButtonText: String,
            val buttonStyle: ButtonStyle
        ) : ScreenState(screenTitleName)

        /**
         * `fatalError` tells the UI whether the action button deletes the map or retries the
         * download.
         */
        public data class ErrorState(
            override val screenTitleName: String,
            val progressPercent: Int,
            val progressString: String,
            val errorTitle: String,
            val errorText: String,
            val fatalError: Boolean,
            val actionButtonText: String,
            val buttonStyle: ButtonStyle
        ) : ScreenState(screenTitleName)

        /**
         * Shown once the download has completed, with a formatted size and the update flag.
         */
        public data class AvailableState(
            override val screenTitleName: String,
            val regionName: String,
            val sizeString: String,
            val isUpdateAvailable: Boolean
        ) : ScreenState(screenTitleName)
    }

    /**
     * Localized strings are passed in from outside, so the ViewModel builds the screen texts
     * without needing an Android context.
     */
    data class OfflineDetailsResources(
        val genericName: String,

        val genericErrorTitle: String,
        val genericErrorText: String,
        val connectionErrorTitle: String,
        val connectionErrorText: String,
        val storageErrorTitle: String,
        val storageErrorText: String,
        val tilesErrorTitle: String,
        val tilesErrorText: String,

        val downloadStatusTitle: String,
        val downloadStatusText: String,

        val actionButtonResume: String,
        val actionButtonPause: String,
        val actionButtonDeleteMap: String,
        val actionButtonTryAgain: String
    )

    // Region data together with whether a newer tile version is available
    data class OfflineDetails(
        val data: OfflineRegionRepository.OfflineRegionData,
        val isOutdated: Boolean,
    )

    /**
     * One-shot navigation requests delivered through `events`.
     */
    sealed class ScreenEvent {
        public data object CloseDetails : ScreenEvent()
        /**
         * Carries the region name captured before the region was deleted for editing.
         */
        public data class EditRegion(val existingName: String) : ScreenEvent()
    }
}
