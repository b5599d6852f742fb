/*
 * Looks up a region by identifier in a list of region data and returns the first match as a
 * success. When nothing matches, including when the list is empty, it returns an error.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData

internal class GetRegionFunction(
    private val identifier: Long,
) : (List<OfflineRegionData>) -> Result<OfflineRegionData> {

    override fun invoke(regions: List<OfflineRegionData>): Result<OfflineRegionData> {
        val foundRegion = regions.find { regionData: OfflineRegionData ->
            regionData.region.identifier == identifier
        }

        return when (foundRegion) {
            null -> Result.error("Could not find region", null)
            else -> Result.Success(foundRegion)
        }
    }
}
