package com.core.nautical.offlinemap.mapbox

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import kotlinx.coroutines.flow.FlowCollector
import app.util.logError
import ui.ActionButton

/**
 * Receives region status updates paired with their details and turns each one into view model
 * state.
 */
internal class OfflineStateCollector(
    private val viewModel: OfflineMapDetailsViewModel
) : FlowCollector<Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>> {

    override suspend fun emit(value: Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>) {
        val (details, regionUpdates) = value
        when (regionUpdates) {
            is Result.Success -> {
                val status = regionUpdates.value
                // A successful update is handed on together with the details it belongs to.
                viewModel.handleRegionStatus(details!!, status)
            }

            is Result.Error -> {
                logError(
                    tag = OfflineMapDetailsViewModel.TAG,
                    message = "Failed to listen for updates, message: ${regionUpdates.message}"
                )
                val resources = viewModel.resources

                // On a failed update the screen shows an error with progress reset to 0 and the
                // action listener switched off.
                viewModel.viewState.postValue(
                    ScreenState.ErrorState(
                        title = resources.screenTitleName,
                        mapStatus = 0,
                        mapStatusFormatted = "0%",
                        errorTitle = resources.errorTitle,
                        errorDescription = resources.errorText,
                        displayActionListener = false,
                        actionTitle = resources.actionButtonText,
                        actionStyle = ActionButton.Style.ERROR,
                    )
                )
            }
        }
    }
}
