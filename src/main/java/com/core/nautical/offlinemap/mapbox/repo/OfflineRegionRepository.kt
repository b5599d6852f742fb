package com.core.nautical.offlinemap.mapbox.repo

import android.os.Parcelable
import com.core.nautical.common.Result
import com.core.nautical.common.flatMapLatestResult
import com.core.nautical.common.mapResult
import com.core.nautical.map.configuration.MapboxConfiguration
import com.core.nautical.map.tileversion.model.TileVersionType
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.mapbox.geojson.Polygon
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.OfflineRegion
import com.mapbox.maps.OfflineRegionDownloadState
import com.mapbox.maps.OfflineRegionError
import com.mapbox.maps.OfflineRegionErrorType
import com.mapbox.maps.OfflineRegionGeometryDefinition
import com.mapbox.maps.OfflineRegionManager
import com.mapbox.maps.OfflineRegionObserver
import com.mapbox.maps.OfflineRegionStatus
import dispatchers.IoDispatchers
import expected.toResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import logging.Logger
import kotlin.math.roundToInt

/**
 * Wraps callback-based OfflineRegionManager calls in flows that each emit Result values; lookups
 * by id always go through a fresh getRegions listing.
 */
class OfflineRegionRepository(
    private val imageUseCase: OfflineMapDisplayImageUseCase,
    val manager: OfflineRegionManager,
    val gson: Gson
) {

    /**
     * Read once, when the repository is constructed; zoom, pixel ratio and style URLs all come
     * from it.
     */
    private val configuration = MapboxConfiguration.tileConfig

    data class OfflineRegionData(
        val region: OfflineRegion,
        val metadata: OfflineRegionMetadata
    )

//region ############################################## Region Data Models ############################################

    /**
     * Describes a region error and whether it is fatal
     */
    @Parcelize
    data class ErrorData(
        val type: OfflineRegionErrorType,
        val isFatal: Boolean,
    ) : Parcelable

    /**
     * Define the current status of a region
     */
    sealed class RegionStatus(open val identifier: Long) {
        /**
         * Progress is a whole percentage of completed over required resources, 0 while required is
         * zero; downloaded is the completed size reported by OfflineRegionStatus.
         */
        data class Downloading(
            override val identifier: Long,
            val progress: Int,
            val downloaded: Long,
            val completedResources: Long,
            val totalResources: Long
        ) : RegionStatus(identifier)

        data class Paused(
            override val identifier: Long,
            val progress: Int,
            val downloaded: Long,
        ) : RegionStatus(identifier)

        data class Completed(
            override val identifier: Long,
            val downloaded: Long
        ) : RegionStatus(identifier)

        /**
         * Built from responseError callbacks, not from OfflineRegionStatus.
         */
        data class DownloadError(
            override val identifier: Long,
            val error: ErrorData
        ) : RegionStatus(identifier)
    }
//endregion

//region ############################################## Region Metadata Models ############################################

    /** @param regionName The name given to the region when it was created
     * @param tileVersion The string representation of the tile version
     * @param mapType Describes the maps currently in use for the region
     * @param imageIdentifier The identifier of the stored image of the region
     * @param lastStatusError The error last stored for the region, if any
     */
    data class OfflineRegionMetadata(
        val regionName: String,
        val tileVersion: String,
        val mapType: TileVersionType,
        val imageIdentifier: OfflineMapDisplayImageRepository.StorageIdentifier,
        val lastStatusError: ErrorData? = null
    )
//endregion

    //region api

    fun updateRegionMetadata(regionId: Long, metadata: OfflineRegionMetadata) =
        getRegion(regionId)
            .mapResult { regionData -> Result.success(regionData.region) }
            .updateMetadata(metadata)

    fun createRegion(
        params: CreateRegion
    ) = callbackFlow<Result<OfflineRegion>> {
        manager.createOfflineRegion(params.definition) { expected ->
            trySend(expected.toResult())
            // Closing after the single callback lets awaitClose return, so the flow completes
            // after one value.
            close()
        }
        // Keeps the producer alive until the asynchronous callback has answered.
        awaitClose()
    }.updateMetadata(params.metadata)

    /**
     * Helper for building the geometry definition used to define a regions area and parameters such as pixel ratio,
     * and min & max zoom values
     * @param styleUrl The url of the map style to load when downloading the map
     * @param polygon A polygon defining the area to create the region for
     */
    fun buildGeometryDefinition(styleUrl: String, polygon: Polygon): OfflineRegionGeometryDefinition =
        OfflineRegionGeometryDefinition.Builder()
            .styleURL(styleUrl)
            .geometry(polygon)
            .pixelRatio(configuration.pixelRatio)
            .minZoom(configuration.minZoom)
            .maxZoom(configuration.maxZoom)
            .glyphsRasterizationMode(GlyphsRasterizationMode.NO_GLYPHS_RASTERIZED_LOCALLY)
            .build()

    /**
     * Delete a region by its id
     * @param regionId The identifier of the region
     */
    fun deleteRegion(regionId: Long) = getRegion(regionId)
        .flatMapLatestResult { regionData ->
            regionData.purgeRegion()
                .deleteRegionImage()
        }

    /**
     * Gets the current status, and the region data
     * @param regionId The identifier of the region
     */
    fun getRegionStatus(regionId: Long) = getRegion(regionId)
        .getCurrentRegionStatus()

    /**
     * Gets the data of a region
     * @param regionId The identifier of the region to get
     */
    fun getRegion(regionId: Long) = getRegions()
        .mapResult { regions ->
            regions.firstOrNull { it.region.identifier == regionId }
                ?.let { Result.success(it) }
                ?: Result.failure("No valid region found for id: $regionId", null)
        }

    /**
     * Start listening for status updates for a region by its identifier
     */
    fun getRegionStatusUpdates(regionId: Long) = getRegion(regionId)
        .getCurrentRegionStatus()
        .flatMapLatestResult { (status, regionData) ->
            callbackFlow<Result<RegionStatus>> {
                // The snapshot status is sent first, so collectors get a value even if the region
                // never changes again.
                trySend(Result.success(status))
                // Registers an observer that stays open, unlike the one-shot observer in
                // getCurrentRegionStatus, which has already closed its flow.
                regionData.region.setOfflineRegionObserver(object : OfflineRegionObserver {
                    override fun statusChanged(newStatus: OfflineRegionStatus) {
                        // Every change is forwarded and the flow never closes by itself; it ends
                        // only when the collector cancels.
                        trySend(Result.success(newStatus.toRegionStatus(regionId)))
                    }

                    override fun responseError(error: OfflineRegionError) {
                        // Errors are sent as a successful DownloadError status, so the stream
                        // keeps delivering later updates instead of failing.
                        trySend(Result.success(RegionStatus.DownloadError(regionId, error.toErrorData())))
                    }

                    // Exceeding the tile count limit produces no status update.
                    override fun mapboxTileCountLimitExceeded(limit: Long) {
                    }
                })
                // When the collector cancels, the region observer is replaced by one that does
                // nothing.
                awaitClose {
                    regionData.region.setOfflineRegionObserver(DetachedRegionObserver)
                }
            }
        }
        .buffer()

    /**
     * Get a list of all persisted regions
     */
    fun getRegions() = callbackFlow<Result<List<OfflineRegionData>>> {
        manager.getOfflineRegions { expectedRegions ->
            when (val result = expectedRegions.toResult()) {
                is Result.Success -> {
                    // Regions whose metadata cannot be parsed or validated are dropped, so
                    // getRegion and every operation built on it never sees them.
                    val regions = result.value.mapNotNull { offlineRegion ->
                        offlineRegion.metadata
                            .parseMetadata()
                            ?.let { metadata -> OfflineRegionData(offlineRegion, metadata) }
                    }
                    trySend(Result.success(regions))
                    // One listing per collection. Closing ends the flow, so downstream
                    // flatMapLatest chains do not wait on it.
                    close()
                }
                is Result.Error -> {
                    trySend(result)
                    close()
                }
            }
        }
        awaitClose()
    }.flowOn(IoDispatchers.io())

    /**
     * Pauses the download of a region
     * @param regionId The identifier of the region to pause
     */
    fun pauseRegionDownload(regionId: Long) = getRegion(regionId)
        .mapResult { (offlineRegion, _) ->
            Result.success(offlineRegion.setOfflineRegionDownloadState(OfflineRegionDownloadState.INACTIVE))
        }

    /**
     * Purges a region and creates it again with the style of the given tile version.
     * @param tileVersion The tile version to use when requesting the refresh
     * @param regionId the id of the region to refresh
     */
    fun refreshRegionDownload(tileVersion: String, regionId: Long) = getRegion(regionId)
        .flatMapLatestResult { regionData ->
            val definition = regionData.region.geometryDefinition
                ?.toBuilder()
                ?.styleURL(configuration.buildStyleUrl(tileVersion, regionData.metadata.mapType))
                ?.build()
            // Only the tile version changes; name, map type, image identifier and last error carry
            // over.
            val metadata = regionData.metadata.copy(tileVersion = tileVersion)
            definition?.let {
                // The old region is purged before the new one is created. The new region has its
                // own identifier, so the download is started with newRegionData's id, not
                // regionId.
                regionData.purgeRegion()
                    .flatMapLatestResult {
                        createRegion(
                            CreateRegion(
                                definition = definition,
                                tileVersion = tileVersion,
                                metadata = metadata
                            )
                        )
                    }
                    .flatMapLatestResult { newRegionData ->
                        startRegionDownload(newRegionData.region.identifier)
                            .mapResult { Result.success(newRegionData) }
                    }
            } ?: flowOf(Result.failure("Failed to read definition of region: $regionId when updating", null))
        }

    /**
     * Retries the download of a region
     * @param regionId The identifier of the region to retry
     */
    fun retryRegionDownload(regionId: Long) = getRegion(regionId)
        .flatMapLatestResult { regionData ->
            regionData.region.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE)
            // The state change is made synchronously, so a single Unit is emitted straight away.
            flowOf(Result.success(Unit))
        }

    /**
     * Request a download start for the specified region identifier
     * @param regionId The identifier of the region
     */
    fun startRegionDownload(regionId: Long) = getRegion(regionId)
        .mapResult { regionData ->
            Result.success(regionData.region.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE))
        }
//endregion

//region ############################################## Internal flow helpers ##############################################

    /**
     * Updates the regions metadata before returning the region data
     */
    private fun Flow<Result<OfflineRegion>>.updateMetadata(
        metadata: OfflineRegionMetadata
    ): Flow<Result<OfflineRegionData>> =
        flatMapLatest { result ->
            when (result) {
                is Result.Success -> callbackFlow<Result<OfflineRegionData>> {
                    // The same region instance is returned together with the metadata that was
                    // just written to it.
                    val region = result.value
                    // Stored as JSON bytes with the same Gson instance that parseMetadata reads
                    // them back with.
                    region.setMetadata(gson.toJson(metadata).toByteArray()) { expected ->
                        trySend(
                            expected.error?.let { Result.failure(it, null) }
                                ?: Result.success(OfflineRegionData(region, metadata))
                        )
                        // Closes after one answer; a metadata write failure becomes a failed
                        // Result rather than an exception.
                        close()
                    }
                    awaitClose()
                }
                is Result.Error -> flowOf(result)
            }
        }

    /**
     * Returns the current status of the flow input and the regions data
     */
    private fun Flow<Result<OfflineRegionData>>.getCurrentRegionStatus() =
        flatMapLatestResult { regionData ->
            callbackFlow<Result<Pair<RegionStatus, OfflineRegionData>>> {
                val identifier = regionData.region.identifier
                // This is a one-shot snapshot: the first status or error callback sends a single
                // value and closes the flow. Until one arrives, awaitClose keeps the flow open.
                regionData.region.setOfflineRegionObserver(object : OfflineRegionObserver {
                    override fun statusChanged(status: OfflineRegionStatus) {
                        trySend(Result.success(status.toRegionStatus(identifier) to regionData))
                        close()
                    }

                    override fun responseError(error: OfflineRegionError) {
                        trySend(Result.success(RegionStatus.DownloadError(identifier, error.toErrorData()) to regionData))
                        close()
                    }

                    // A tile limit callback sends nothing and does not close, so the snapshot
                    // keeps waiting for a status or error.
                    override fun mapboxTileCountLimitExceeded(limit: Long) {
                    }
                })
                awaitClose()
            }
        }

    /**
     * Deletes the image associated with the regions data
     */
    private fun Flow<Result<OfflineRegionData>>.deleteRegionImage(): Flow<Result<OfflineRegionData>> =
        flatMapLatestResult { regionData ->
            imageUseCase.delete(regionData.metadata.imageIdentifier)
                .map { result ->
                    when (result) {
                        is Result.Success -> Result.success(regionData)
                        is Result.Error -> result
                    }
                }
        }

    /**
     * purge the region and return its data
     */
    private fun OfflineRegionData.purgeRegion() = callbackFlow<Result<OfflineRegionData>> {
        region.purge { expected ->
            trySend(
                expected.error?.let { Result.failure(it, null) }
                    ?: Result.success(this@purgeRegion)
            )
            // Closes after one answer, successful or failed, so a chained flatMapLatestResult can
            // continue.
            close()
        }
        awaitClose()
    }

    /**
     * Parses stored metadata into an [OfflineRegionMetadata]. Returns null if the JSON is malformed or the
     * metadata is not valid
     */
    private fun ByteArray.parseMetadata(): OfflineRegionMetadata? = try {
        // Gson fills the fields reflectively and ignores Kotlin nullability, so a non-null
        // property can still hold null here. Records that fail isMetadataValid become null, just
        // like malformed JSON.
        gson.fromJson(String(this), OfflineRegionMetadata::class.java)
            .takeIf { it.isMetadataValid() }
    } catch (e: JsonSyntaxException) {
        // Malformed metadata is logged and treated as absent instead of failing the whole listing.
        Logger.error(TAG, "Failed to parse Metadata: ${e.message}")
        e.printStackTrace()
        null
    }

    /**
     * Convert a download status of a region to [RegionStatus]
     */
    fun OfflineRegionStatus.toRegionStatus(identifier: Long): RegionStatus {
        // No progress can be given while the required resources are not counted yet
        val progress = if (requiredResourceCount == 0L) {
            // Guards against dividing by zero while the total is still unknown.
            0
        } else {
            (completedResourceCount.toDouble() / requiredResourceCount * 100).roundToInt()
        }
        val downloaded = completedResourceSize
        return when {
            // Completed requires a precise resource count, so a matching estimate still reports
            // Downloading or Paused. This check runs before the INACTIVE check, so a finished
            // region that is inactive reports Completed.
            requiredResourceCountIsPrecise && requiredResourceCount == completedResourceCount ->
                RegionStatus.Completed(identifier, downloaded)
            downloadState == OfflineRegionDownloadState.INACTIVE ->
                RegionStatus.Paused(identifier, progress, downloaded)
            else -> RegionStatus.Downloading(
                identifier,
                progress,
                downloaded,
                completedResourceCount,
                requiredResourceCount
            )
        }
    }

    /**
     * Convert from errors type to [ErrorData]
     */
    fun OfflineRegionError.toErrorData() = ErrorData(type, isFatal)

    /**
     * Validate model data
     */
    private fun OfflineRegionMetadata.isMetadataValid(): Boolean = try {
        // A field absent from the stored JSON is null despite its declared type, so reading it
        // throws NullPointerException; such metadata counts as invalid.
        regionName.isNotBlank() && imageIdentifier.id.isNotBlank() && tileVersion.isNotBlank()
    } catch (e: NullPointerException) {
        Logger.error(TAG, "Failed to validate stored metadata for region: ${e.message}")
        false
    }
    //endregion

    //region composition helpers
    data class CreateRegion(
        val definition: OfflineRegionGeometryDefinition,
        val tileVersion: String,
        val metadata: OfflineRegionMetadata
    )
    //endregion

    /** Put in place of a region's observer when its collector cancels; the legacy offline API has no remove. */
    internal object DetachedRegionObserver : OfflineRegionObserver {
        override fun statusChanged(status: OfflineRegionStatus) {}
        override fun responseError(error: OfflineRegionError) {}
        override fun mapboxTileCountLimitExceeded(limit: Long) {}
    }

    companion object {
        val TAG = OfflineRegionRepository::class.java.simpleName
    }
}
