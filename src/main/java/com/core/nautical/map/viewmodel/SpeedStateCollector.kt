/*
 * Enables animation only at zoom 11 or closer. For example, zoom 10.9 sets animationEnabledState
 * to false and 11.0 sets it to true.
 */
package com.core.nautical.map.viewmodel

import app.map.viewport.ZoomRepository
import kotlinx.coroutines.flow.FlowCollector

class SpeedStateCollector(val model:AISFeatureViewModel): FlowCollector<ZoomRepository.ZoomInfo> {

    override suspend fun emit(value: ZoomRepository.ZoomInfo) {
        handleSpeedState(value)
    }

    suspend fun handleSpeedState(zoomInfo:ZoomRepository.ZoomInfo) {
        model.animationEnabledState.value = zoomInfo.zoom >= 11.0
    }
}
