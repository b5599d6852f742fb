/*
 * Turns a flow of AIS result wrappers into a flow of AIS model lists by passing every upstream
 * value through an AisDataFlowCollector.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.ais.model.aisplus.AISItemModel
import com.core.nautical.ais.model.aisplus.AISModel
import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AisDataFlow(val upstream: Flow<Result<AISItemModel>>) : Flow<List<AISModel>> {
    override suspend fun collect(collector: FlowCollector<List<AISModel>>) {
        // Each collect call builds its own adapter, so separate collectors share no state.
        val adapter = AisDataFlowCollector(collector)
        upstream.collect(adapter)
    }
}
