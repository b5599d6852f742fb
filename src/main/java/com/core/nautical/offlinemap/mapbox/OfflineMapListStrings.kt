/*
 * Resolves the offline map list's status labels for completed, failed, downloading and paused
 * regions, the update-available label, and the normal and error status text colors into one
 * OfflineMapListResources value.
 */
package com.core.nautical.offlinemap.mapbox

import android.content.Context
import app.res.ColorRes
import app.res.StringResources

internal fun Context.listState(): OfflineMapListViewModel.OfflineMapListResources =
    OfflineMapListViewModel.OfflineMapListResources(
        availableOffline = getString(StringResources.offline_map_list_state_completed),

        downloadError = getString(StringResources.offline_map_list_state_failed),
        downloading = getString(StringResources.offline_map_list_state_downloading),
        downloadPaused = getString(StringResources.offline_map_list_state_paused),

        statusTextErrorColor = getColor(ColorRes.skippo_system_red),
        statusTextColor = getColor(ColorRes.skippo_system_line02),

        updateAvailable = getString(StringResources.offline_map_list_item_updated_map_update_available),
    )
