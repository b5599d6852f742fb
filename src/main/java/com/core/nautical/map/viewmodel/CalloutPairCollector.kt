/*
 * Writes each emitted callout and vector pair into the view model's calloutState, including null,
 * so the latest emission replaces the earlier one.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.VectorData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class CalloutPairCollector(val model:AISFeatureViewModel): FlowCollector<Pair<AISCalloutAnnotation, VectorData?>?> {
    override suspend fun emit(value: Pair<AISCalloutAnnotation, VectorData?>?) {
        handlePair(value)
    }

    suspend fun handlePair(pair:Pair<AISCalloutAnnotation, VectorData?>?) {
        model.calloutState.value = pair
    }
}
