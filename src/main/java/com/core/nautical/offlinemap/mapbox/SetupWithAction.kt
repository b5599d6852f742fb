/*
 * Routes setup of the details screen to the view model by parameter kind; new and existing regions
 * each take their own setup path.
 */
package com.core.nautical.offlinemap.mapbox

import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsFragment.OfflineMapDetailsParams

internal suspend fun setupWithParams(
    params: OfflineMapDetailsParams,
    model: OfflineMapDetailsViewModel,
) {
    when (params) {
        is OfflineMapDetailsParams.NewRegion -> model.setupAsNewRegion(params)
        is OfflineMapDetailsParams.ExistingRegion -> model.setupAsExistingRegion(params)
    }
}
