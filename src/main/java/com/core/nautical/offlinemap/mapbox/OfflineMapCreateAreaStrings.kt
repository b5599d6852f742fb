/*
 * Resolves the create-area screen's download text, its normal and error text colors and its
 * area-too-large warning from this Context into one CreateOfflineAreaResources value.
 */
package com.core.nautical.offlinemap.mapbox

import android.content.Context
import app.res.ColorRes
import app.res.StringResources

internal fun Context.createAreaState(): CreateOfflineAreaViewModel.CreateOfflineAreaResources =
    CreateOfflineAreaViewModel.CreateOfflineAreaResources(
        downloadText = getString(StringResources.offline_maps_download_info),
        textColor = getColor(ColorRes.skippo_system_type02),
        errorColor = getColor(ColorRes.skippo_system_red),
        errorTooLargeText = getString(StringResources.offline_maps_area_to_big_warning)
    )
