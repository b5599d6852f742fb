/*
 * Loads the offline map regions and the current tile version, and turns them into list rows whose
 * status text stays up to date. refreshRegions writes one snapshot into stateFlow, then collects
 * every region's status flow merged together, and updateProgress replaces the matching entry;
 * items maps each stateFlow value to rows. A null state shows a progress row, and a null or empty
 * list shows an empty row. When regions are outdated, a header row is added whose click refreshes
 * every region's download and then calls refreshRegions again. Row taps leave as DisplayDetails
 * events through events().
 */
package com.core.nautical.offlinemap.mapbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.map.tileversion.model.TileVersionModel
import com.core.nautical.map.tileversion.model.getTileVersion
import com.core.nautical.map.tileversion.model.isOutdated
import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import com.core.nautical.offlinemap.mapbox.usecase.OfflineRegionUseCase
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import app.list.diff.PayloadDiffItem
import logging.Logger
import app.util.formatFileSize

/**
 * All row texts and colors come from res, so this class reads no resources itself.
 */
class OfflineMapListViewModel(
    private val useCase: OfflineRegionUseCase,
    private val tileVersionUseCase: GetTileVersionUseCase,
    private val res: OfflineMapListResources,
) : ViewModel() {
    companion object {
        private val TAG = OfflineMapListViewModel::class.java.simpleName
    }

    /**
     * statusTextColor serves both normal and outdated rows; statusTextErrorColor is used only for
     * a region whose status is DownloadError.
     */
    data class OfflineMapListResources(
        val availableOffline: String,
        val downloadError: String,
        val downloading: String,
        val downloadPaused: String,
        val statusTextErrorColor: Int,
        val statusTextColor: Int,
        val updateAvailable: String,
    )

    /**
     * Null means no load has finished yet. The error path writes a null-list state only while this
     * is still null, so a failed reload keeps the list already shown.
     */
    private val stateFlow = MutableStateFlow<OfflineListData?>(null)
    private val eventLiveData = SingleLiveEvent<ViewEvent>()

    /**
     * Recomputed on every stateFlow change, including each progress update. Example: two regions
     * with one outdated gives four rows (header, two regions, spacer); with none outdated it gives
     * three.
     */
    val items = stateFlow.map {
        when {
            it == null -> listOf(OfflineMapListItem.InProgressItem())
            // A null list (failed load) and an empty list both fall through to EmptyItem.
            !it.list.isNullOrEmpty() -> {
                if (it.anyOutdated()) {
                    listOf(OfflineMapListItem.OutdatedMapsItem {
                        onUpdateAllClicked()
                    }) +
                        it.list.map { item -> item.toListItemOrNull() } +
                            // Spacer item at the end of the list
                            listOf(OfflineMapListItem.BottomSpaceItem())
                } else {
                    it.list.map { item -> item.toListItemOrNull() } +
                        listOf(OfflineMapListItem.BottomSpaceItem())
                }
            }
            else -> listOf(OfflineMapListItem.EmptyItem())
        }
    }.asLiveData()

    /**
     * True only when a tile version is known and at least one region is older than it. With no
     * version it is false, so the header stays hidden.
     */
    private fun OfflineListData.anyOutdated(): Boolean {
        return currentTileVersion?.let { version ->
            list?.any { it.data.isOutdated(version) }
        } ?: false
    }

    /**
     * Holds the load together with its open-ended status collection; cancelling it is what stops
     * those collectors.
     */
    private var refreshJob: Job? = null

    fun events(): LiveData<ViewEvent> = eventLiveData

    /**
     * Cancelling the previous job first keeps a single set of collectors writing to stateFlow.
     */
    fun refreshRegions() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Only the first emission is used. A failed version lookup gives null, and then no
            // region is marked outdated.
            val tileVersion = tileVersionUseCase.getTileVersion().first().getOrNull()
            when (val result = useCase.getAllRegions().first()) {
                is Result.Success -> {
                    val regions = result.value
                    Logger.d(TAG, "Got Regions: " + regions.map { it.metadata.regionName })
                    val list = regions.map { data ->
                        OfflineListItem(
                            data = data,
                            progress = useCase.getRegionAndStatus(data.region.identifier).first().getOrNull()?.first,
                            isOutdated = tileVersion?.let {
                                data.isOutdated(tileVersion)
                            } ?: false
                        )
                    }
                    // The full list is published before collecting, so rows appear even if no
                    // status is ever emitted.
                    stateFlow.value = OfflineListData(tileVersion, list)
                    // Follow the status of every region and update the matching list entry
                    val flows = regions.map { it.region.identifier }.map {
                        useCase.getRegionStatus(it)
                    }
                    // merge collects all flows concurrently, and collect suspends until the job is
                    // cancelled. Error results are dropped by getOrNull. With zero regions, the
                    // merged flow has nothing to collect.
                    merge(*flows.toTypedArray()).collect { progress ->
                        progress.getOrNull()?.let { updateProgress(it) }
                    }
                }
                is Result.Error -> {
                    Logger.e(TAG, "Failed to retrieve offline regions: " + result.message)
                    // Only a failure before any state exists writes one, which swaps the progress
                    // row for EmptyItem.
                    if (stateFlow.value == null) {
                        stateFlow.value = OfflineListData(tileVersion, null)
                    }
                }
            }
        }
    }

    /**
     * Works on a copy and replaces only the entry with the same identifier, keeping its isOutdated
     * flag. Statuses for unknown ids, or arriving while the list is null, are ignored. Assigning
     * stateFlow triggers items to rebuild the rows.
     */
    private fun updateProgress(progress: OfflineRegionRepository.RegionStatus) {
        val list = stateFlow.value?: return
        val regionsList = list.list?: return
        val mutableList = regionsList.toMutableList()
        val itemIndex = mutableList.indexOfFirst { it.data.region.identifier == progress.identifier }
        if (itemIndex != -1) {
            mutableList[itemIndex] = mutableList[itemIndex].copy(progress = progress)
            stateFlow.value = list.copy (
                list = mutableList
            )
        }
    }

    private fun emitDisplayDetails(id: Long) {
        eventLiveData.value = ViewEvent.DisplayDetails(id)
    }

    /**
     * The outdated label takes precedence over the download status. A null progress leaves both
     * the status and the size text empty.
     */
    private fun OfflineListItem.toListItemOrNull(): OfflineMapListItem.OfflineRegionItem {
        return OfflineMapListItem.OfflineRegionItem(
            id = data.region.identifier,
            title = data.metadata.regionName,
            image = data.metadata.imageIdentifier,
            statusText = if (isOutdated) {
                res.updateAvailable
            }else {
                progress?.let { it.stateLabel() } ?: ""
            },
            downloadSizeText = progress?.let { it.progressText() } ?: "",
            statusTextColor = statusTextColor(),
            onClick = { emitDisplayDetails(data.region.identifier) },
        )
    }

    /**
     * An outdated region keeps the normal color even after a failed download; only a non-outdated
     * DownloadError gets the error color.
     */
    private fun OfflineListItem.statusTextColor(): Int  {
        return when {
            isOutdated -> res.statusTextColor
            progress is OfflineRegionRepository.RegionStatus.DownloadError -> res.statusTextErrorColor
            else -> res.statusTextColor
        }
    }

    private fun OfflineRegionRepository.RegionStatus.stateLabel() = when (this) {
        is OfflineRegionRepository.RegionStatus.DownloadError -> res.downloadError
        is OfflineRegionRepository.RegionStatus.Downloading -> res.downloading
        is OfflineRegionRepository.RegionStatus.Completed -> res.availableOffline
        is OfflineRegionRepository.RegionStatus.Paused -> res.downloadPaused
    }

    /**
     * Size text is shown for every state except DownloadError, computed by formatFileSize on the
     * downloaded count.
     */
    private fun OfflineRegionRepository.RegionStatus.progressText() = when (this) {
        is OfflineRegionRepository.RegionStatus.DownloadError -> ""
        is OfflineRegionRepository.RegionStatus.Downloading -> downloaded.toDouble().formatFileSize()
        is OfflineRegionRepository.RegionStatus.Completed -> downloaded.toDouble().formatFileSize()
        is OfflineRegionRepository.RegionStatus.Paused -> downloaded.toDouble().formatFileSize()
    }

    /**
     * Does nothing unless both a loaded state and a known tile version exist. It refreshes every
     * region in the snapshot, not only the outdated ones, one after another. It logs each result
     * and carries on after errors.
     */
    private fun onUpdateAllClicked() {
        val listData = stateFlow.value ?: return
        val tileVersion = listData.currentTileVersion ?: return
        viewModelScope.launch {
            listData.list.orEmpty().forEach { item ->
                val tileVersion = item.data.getTileVersion(tileVersion)
                when (val result = useCase.refreshRegionDownload(
                    tileVersion = tileVersion,
                    regionId = item.data.region.identifier).first()) {
                    is Result.Success -> {
                        val data = result.value
                        Logger.d(TAG, "Recreated Offline Region: " + data.region.identifier + " with name: " +
                            data.metadata.regionName + ", tileVersion: "  + data.metadata.tileVersion)
                    }
                    is Result.Error -> Logger.e(TAG, "Failed to recreate region: " + result.message)
                }
            }
            // The reload runs after all refreshes so the rows show the new data; it also cancels
            // the running status collection.
            refreshRegions()
        }
    }

    sealed class ViewEvent {
        data class DisplayDetails(val id: Long) : ViewEvent()
    }

    /**
     * A null currentTileVersion means the version is unknown; a null list means the load failed.
     */
    data class OfflineListData (
        val currentTileVersion: TileVersionModel?,
        val list: List<OfflineListItem>?,
    )

    /**
     * isOutdated is fixed at load time; updateProgress changes only progress.
     */
    data class OfflineListItem (
        val data: OfflineRegionRepository.OfflineRegionData,
        val progress: OfflineRegionRepository.RegionStatus?,
        val isOutdated: Boolean,
    )

    /**
     * viewType is the key that fromViewType maps back to an enum entry, giving null for unknown
     * values.
     */
    sealed class OfflineMapListItem(
        val viewType: Int
    ) : PayloadDiffItem {
        companion object {
            fun fromViewType(viewType: Int): OfflineMapListItemType? {
                return OfflineMapListItemType.values().find { it.viewType == viewType }
            }
        }

        /**
         * Values must stay distinct, because find returns the first match.
         */
        enum class OfflineMapListItemType(
            val viewType: Int,
        ) {
            Empty(10),
            InProgress(11),
            BottomSpace(12),
            OutdatedMaps(20),
            OfflineRegion(1),
        }

        /**
         * Marker rows carry no data, so any two of the same class count as the same item with the
         * same content and no payload.
         */
        class InProgressItem() : OfflineMapListItem(
            viewType = OfflineMapListItemType.InProgress.viewType,
        ) {
            override fun isSameItemAs(other: Any): Boolean = other is InProgressItem

            override fun isSameContentAs(other: Any): Boolean = other is InProgressItem

            override fun changePayload(other: Any): Any? = null
        }
        /**
         * The content check ignores onClick, so a fresh lambda after each rebuild does not count
         * as a change.
         */
        class OutdatedMapsItem(
            val onClick: () -> Unit
        ) : OfflineMapListItem(
            viewType = OfflineMapListItemType.OutdatedMaps.viewType,
        ) {
            override fun isSameItemAs(other: Any): Boolean = other is OutdatedMapsItem

            override fun isSameContentAs(other: Any): Boolean = other is OutdatedMapsItem

            override fun changePayload(other: Any): Any? = null
        }
        class EmptyItem() : OfflineMapListItem(
            viewType = OfflineMapListItemType.Empty.viewType,
        ) {
            override fun isSameItemAs(other: Any): Boolean = other is EmptyItem

            override fun isSameContentAs(other: Any): Boolean = other is EmptyItem

            override fun changePayload(other: Any): Any? = null
        }
        class BottomSpaceItem() : OfflineMapListItem(
            viewType = OfflineMapListItemType.BottomSpace.viewType,
        ) {
            override fun isSameItemAs(other: Any): Boolean = other is BottomSpaceItem

            override fun isSameContentAs(other: Any): Boolean = other is BottomSpaceItem

            override fun changePayload(other: Any): Any? = null
        }
        /**
         * id is private and is compared only between OfflineRegionItem instances.
         */
        class OfflineRegionItem(
            private val id: Long,
            val statusText: String,
            val statusTextColor: Int,
            val downloadSizeText: String,
            val title: String,
            val image: OfflineMapDisplayImageRepository.StorageIdentifier,
            val onClick: () -> Unit,
        ) : OfflineMapListItem(
            viewType = OfflineMapListItemType.OfflineRegion.viewType,
        ) {
            /**
             * Identity is the region id alone, so a status change updates the row in place rather
             * than replacing it.
             */
            override fun isSameItemAs(other: Any): Boolean {
                return when (other){
                    !is OfflineRegionItem -> false
                    else -> id == other.id
                }
            }

            /**
             * onClick is left out, since each rebuild creates a new lambda.
             */
            override fun isSameContentAs(other: Any): Boolean {
                @Suppress("NAME_SHADOWING") val other = other as? OfflineRegionItem ?: return false

                return id == other.id &&
                    downloadSizeText == other.downloadSizeText &&
                    statusText == other.statusText &&
                    title == other.title &&
                    image == other.image &&
                    statusTextColor == other.statusTextColor
            }

            /**
             * Flags are given only when id, title and image all match; otherwise the result is
             * null. Example: moving from Downloading to Completed at the same size gives
             * downloadStateText true and downloadSize false.
             */
            override fun changePayload(other: Any): Any? {
                @Suppress("NAME_SHADOWING") val other = other as? OfflineRegionItem ?: return null

                if (id == other.id && title == other.title && image == other.image) {
                    return ChangePayloads(
                        downloadStateText = statusText != other.statusText,
                        downloadSize = downloadSizeText != other.downloadSizeText,
                        statusTextColor = statusTextColor != other.statusTextColor,
                    )
                }

                return null
            }
        }

    }

    // Flags telling which parts of a region row changed
    data class ChangePayloads(
        val downloadStateText: Boolean,
        val downloadSize: Boolean,
        val statusTextColor: Boolean,
    )
}
