/*
 * Relays each emitted AIS model list to AISFeatureViewModel.onAisDataReceived, unchanged.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.ais.model.aisplus.AISModel
import kotlinx.coroutines.flow.FlowCollector

internal class AisDataCollector(
    private val viewModel: AISFeatureViewModel,
) : FlowCollector<List<AISModel>> {

    override suspend fun emit(value: List<AISModel>) {
        applyAisData(value)
    }

    private suspend fun applyAisData(list: List<AISModel>) {
        // Emission suspends until this returns, so upstream waits for each list.
        viewModel.onAisDataReceived(list)
    }
}
