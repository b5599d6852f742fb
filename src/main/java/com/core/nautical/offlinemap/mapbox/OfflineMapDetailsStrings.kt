package com.core.nautical.offlinemap.mapbox

import android.content.Context
import app.res.StringResources

/**
 * Resolves every title, message and button label up front, with one title and message pair per
 * download error kind.
 */
internal fun Context.detailsState(): OfflineMapDetailsViewModel.OfflineDetailsResources =
    OfflineMapDetailsViewModel.OfflineDetailsResources(
        defaultTitle = getString(StringResources.offline_map_details_generic_name),

        genericErrorTitle = getString(StringResources.offline_map_download_error_generic_title),
        genericErrorMessage = getString(StringResources.offline_map_download_error_generic_message),

        connectionErrorTitle = getString(StringResources.offline_map_download_error_connection_title),
        connectionErrorMessage = getString(StringResources.offline_map_download_error_connection_message),

        diskFullErrorTitle = getString(StringResources.offline_map_download_error_disk_full_title),
        diskFullErrorMessage = getString(StringResources.offline_map_download_error_disk_full_message),

        tileCountExceededTitle = getString(StringResources.offline_map_download_error_tile_count_exceeded_title),
        tileCountExceededMessage = getString(StringResources.offline_map_download_error_tile_count_exceeded_message),

        downloadingTitle = getString(StringResources.offline_map_download_info_state_downloading),
        downloadingMessage = getString(StringResources.offline_map_download_info),

        buttonResume = getString(StringResources.offline_map_download_button_resume),
        buttonPause = getString(StringResources.offline_map_download_button_pause),
        buttonDeleteMap = getString(StringResources.delete_download_button_text),
        buttonTryAgain = getString(StringResources.offline_map_download_button_try_again)
    )
