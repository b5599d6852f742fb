@file:JvmName("TileVersionEntityKt")

package com.core.nautical.map.tileversion.model

import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository

/**
 * Retrieves the tile version from [tileVersion] that matches the region's tile type.
 */
fun OfflineRegionRepository.OfflineRegionData.getTileVersion(tileVersion: TileVersionModel): String =
    when (metadata.mapType) {
        // With no else branch, a new TileVersionType will not compile until it is mapped here.
        TileVersionType.Nautical -> tileVersion.nautical
        TileVersionType.Hydrographica -> tileVersion.hydrographica
    }

/**
 * Checks if the current offline region data is outdated.
 */
fun OfflineRegionRepository.OfflineRegionData.isOutdated(tileVersion: TileVersionModel): Boolean =
    getTileVersion(tileVersion) != metadata.tileVersion

/**
 * Null unless both nautical and hydrographica are present; other fields are dropped.
 */
fun TileVersionEntity.toTileVersionModelOrNull(): TileVersionModel? {
    return if (nautical != null && hydrographica != null) {
        TileVersionModel(
            nautical = nautical,
            hydrographica = hydrographica
        )
    } else {
        null
    }
}
