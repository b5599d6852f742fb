/*
 * Wraps OfflineRegionRepository for offline map regions, and most methods forward a region id
 * unchanged. Three methods add logic. getRegionCount reduces the region list to a count.
 * createRegion builds a geometry definition from a style URL derived from the tile version and map
 * type. updateRegionName reads a region and then writes back its metadata with only the name
 * changed.
 */
package com.core.nautical.offlinemap.mapbox.usecase

import com.core.nautical.common.Result
import com.core.nautical.common.flatMapLatestResult as flatMapLatestResultWithDefaults
import com.core.nautical.common.getOrNull
import com.core.nautical.map.configuration.MapboxConfiguration
import com.core.nautical.map.tileversion.model.TileVersionType
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import com.mapbox.geojson.Polygon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OfflineRegionUseCase(
    private val repo: OfflineRegionRepository,
) {

    fun deleteRegion(regionId: Long) = repo.deleteRegion(regionId)

    fun getRegion(regionId: Long) = repo.getRegion(regionId)

    /** Get all regions. */
    fun getAllRegions() = repo.getRegions()

    /**
     * Returns the number of regions, or 0 when they could not be loaded.
     */
    fun getRegionCount() = getAllRegions().map { it.getOrNull()?.size ?: 0 }

    /**
     * Get region status updates.
     */
    fun getRegionStatus(regionId: Long): Flow<Result<OfflineRegionRepository.RegionStatus>> =
        repo.getRegionStatusUpdates(regionId)

    /**
     * This calls repo.getRegionStatus, whereas getRegionStatus above forwards to
     * repo.getRegionStatusUpdates, so the two names map to different repository methods.
     */
    fun getRegionAndStatus(regionId: Long) = repo.getRegionStatus(regionId)

    /**
     * The same tileVersion is used twice: once to build the style URL through
     * MapboxConfiguration.tileConfig together with mapType, and once stored on the CreateRegion
     * request. The polygon is passed only into the geometry definition.
     */
    fun createRegion(
        polygon: Polygon,
        mapType: TileVersionType,
        tileVersion: String,
        metadata: OfflineRegionRepository.OfflineRegionMetadata,
    ) = repo.createRegion(
        OfflineRegionRepository.CreateRegion(
            definition = repo.buildGeometryDefinition(
                styleUrl = MapboxConfiguration.tileConfig.buildStyleUrl(tileVersion, mapType),
                polygon = polygon
            ),
            tileVersion = tileVersion,
            metadata = metadata,
        )
    )

    /**
     * Start, pause and retry do no state checks here, so any rule about valid ordering or region
     * state is left to the repository.
     */
    fun startRegionDownload(regionId: Long) = repo.startRegionDownload(regionId)

    fun pauseRegionDownload(regionId: Long) = repo.pauseRegionDownload(regionId)

    fun retryRegionDownload(regionId: Long) = repo.retryRegionDownload(regionId)

    fun refreshRegionDownload(tileVersion: String, regionId: Long) =
        repo.refreshRegionDownload(tileVersion, regionId)

    /**
     * Rename a region by updating the name in its metadata.
     */
    fun updateRegionName(
        regionId: Long,
        newName: String,
    ): Flow<Result<OfflineRegionRepository.OfflineRegionData>> {
        // The update uses the metadata emitted by getRegion, copied with only regionName replaced,
        // so every other metadata field is written back as loaded; the result passes through the
        // aliased flatMapLatestResult helper into updateRegionMetadata.
        return repo.getRegion(regionId)
            .flatMapLatestResultWithDefaults { data ->
                repo.updateRegionMetadata(
                    regionId,
                    data.metadata.copy(regionName = newName)
                )
            }
    }
}
