/*
 * Turns a Unit value into Result.success of the captured OfflineRegionData, letting a
 * Unit-returning step pass the region on.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData

internal class SuccessWithRegion(private val data: OfflineRegionData) : (Unit) -> Result<OfflineRegionData> {
    override fun invoke(it: Unit): Result<OfflineRegionData> = Result.success(data)
}
