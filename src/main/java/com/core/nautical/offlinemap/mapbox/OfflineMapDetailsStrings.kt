/*
 * Resolves the details screen's strings from this Context into one OfflineDetailsResources value.
 * These are a generic map name, title and message pairs for generic, connection, disk-full and
 * tile-limit download errors, the download status texts and four action button labels.
 */
package com.core.nautical.offlinemap.mapbox

import android.content.Context
import app.res.StringResources

/**
 * Each getString call reads this Context's resources at the moment of the call. The result
 * therefore matches the Context's current locale and has to be built again to reflect a
 * configuration change.
 */
internal fun Context.detailsState(): OfflineMapDetailsViewModel.OfflineDetailsResources =
    OfflineMapDetailsViewModel.OfflineDetailsResources(
        genericName = getString(StringResources.offline_map_details_generic_name),

        genericErrorTitle = getString(StringResources.offline_map_download_error_generic_title),
        genericErrorText = getString(StringResources.offline_map_download_error_generic_message),

        connectionErrorTitle = getString(StringResources.offline_map_download_error_connection_title),
        connectionErrorText = getString(StringResources.offline_map_download_error_connection_message),

        storageErrorTitle = getString(StringResources.offline_map_download_error_disk_full_title),
        storageErrorText = getString(StringResources.offline_map_download_error_disk_full_message),

        tilesErrorTitle = getString(StringResources.offline_map_download_error_tile_count_exceeded_title),
        tilesErrorText = getString(StringResources.offline_map_download_error_tile_count_exceeded_message),

        downloadStatusTitle = getString(StringResources.offline_map_download_info_state_downloading),
        downloadStatusText = getString(StringResources.offline_map_download_info),

        actionButtonResume = getString(StringResources.offline_map_download_button_resume),
        actionButtonPause = getString(StringResources.offline_map_download_button_pause),
        actionButtonDeleteMap = getString(StringResources.delete_download_button_text),
        actionButtonTryAgain = getString(StringResources.offline_map_download_button_try_again)
    )
