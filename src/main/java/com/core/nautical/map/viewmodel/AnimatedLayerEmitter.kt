/*
 * Emits a single null animated layer to the given collector.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitAnimatedLayer(flowCollector:FlowCollector<SymbolLayer.AISAnimatedLayer?>) {
    flowCollector.emit(null)
}
