/*
 * Receives fuel-station lookup results and turns them into the dropped-pin details state. A
 * success builds a gas-station pin config from the pin's name, the save-place text and fuel info,
 * then writes it to the view model's current pin. An error is only logged, and any other result is
 * ignored.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.common.Result
import com.core.nautical.gasstation.toFilteredPrices
import com.core.nautical.gasstation.repo.FuelStationModel
import kotlinx.coroutines.flow.FlowCollector
import app.util.LogLevel
import app.util.log

class GasStationPinCollector(
    private val viewModel: DroppedPinDetailsViewModel,
    private val pin: DroppedPinDetailsViewModel.Pin
) : FlowCollector<Result<FuelStationModel>> {

    override suspend fun emit(value: Result<FuelStationModel>) {
        when (value) {
            is Result.Success -> with(value.value) {
                // The pin must be a GasStation or the cast throws. Prices pass through
                // toFilteredPrices before each becomes a FuelPrice with text formatted by the view
                // model.
                viewModel._currentPin.value = DroppedPinDetailsViewModel.DroppedPinConfig(
                    pin,
                    DroppedPinDetailsViewModel.PinConfig.GasStationPinConfig(
                        (pin as DroppedPinDetailsViewModel.Pin.GasStation).name,
                        pin.name,
                        viewModel.res.getSavePlaceText(),
                        DroppedPinDetailsViewModel.FuelInfo(
                            types,
                            toFilteredPrices().map { DroppedPinDetailsViewModel.FuelPrice(it.type, viewModel.toPriceText(it)) },
                            viewModel.toUpdatedByLabel(value.value)
                        )
                    )
                )
            }
            is Result.Error -> {
                // The current pin keeps its earlier value.
                log(
                    LogLevel.Error,
                    DroppedPinDetailsViewModel.TAG,
                    "Unable to show gas station dropped pin: ${value.message}"
                )
            }
            else -> {}
        }
    }
}
private fun DroppedPinDetailsViewModel.DroppedPinDetailsResources.getSavePlaceText() = savePlaceText
