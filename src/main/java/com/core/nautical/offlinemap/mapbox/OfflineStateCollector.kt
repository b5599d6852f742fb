/*
 * Turns each paired region status result into view model updates: a success goes to
 * handleRegionStatus together with its details, while an error is logged and posts an error screen
 * with zero progress and a try-again button.
 */
package com.core.nautical.offlinemap.mapbox

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import kotlinx.coroutines.flow.FlowCollector
import app.util.logError
import ui.ButtonStyle
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsViewModel.ScreenState

internal class OfflineStateCollector(
    private val viewModel: OfflineMapDetailsViewModel
) : FlowCollector<Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>> {

    override suspend fun emit(value: Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>) {
        val (details, regionUpdates) = value
        when (regionUpdates) {
            is Result.Success -> {
                val status = regionUpdates.value
                // The !! assertion throws a NullPointerException if the pair carries null details.
                viewModel.handleRegionStatus(details!!, status)
            }

            is Result.Error -> {
                logError(
                    tag = OfflineMapDetailsViewModel.TAG,
                    text = "Failed to listen for updates, message: ${regionUpdates.message}"
                )
                // The error screen takes its name, title, text and button label from the view
                // model's generic resource strings.
                val resources = viewModel.res

                // Progress is reset to 0 and shown as "0%", fatalError is false, and the try-again
                // label sits on a secondary-style button.
                viewModel.viewState.postValue(
                    ScreenState.ErrorState(
                        screenTitleName = resources.genericName,
                        progressPercent = 0,
                        progressString = "0%",
                        errorTitle = resources.genericErrorTitle,
                        errorText = resources.genericErrorText,
                        fatalError = false,
                        actionButtonText = resources.actionButtonTryAgain,
                        buttonStyle = ButtonStyle.Secondary,
                    )
                )
            }
        }
    }
}
