/*
 * Looks up the pin's gas station with cached params and passes each emitted result to a
 * GasStationPinCollector; run suspends until that flow completes.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.gasstation.repo.GasStationRepository

class ShowGasStationPin(
    private val viewModel: DroppedPinDetailsViewModel,
    private val pin: DroppedPinDetailsViewModel.Pin
) {
    suspend fun run() {
        viewModel.getGasStationsUseCase
            .getStation(
                (pin as DroppedPinDetailsViewModel.Pin.GasStation).id,
                GasStationRepository.Params.Cached
            ).collect(GasStationPinCollector(viewModel, pin))
    }
}
