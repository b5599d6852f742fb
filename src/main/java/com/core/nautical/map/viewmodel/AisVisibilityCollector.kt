package com.core.nautical.map.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the view model's animation on each true visibility value and cancels it on each false
 * value. A repeated value repeats the call.
 */
class AisVisibilityCollector(val model:AISFeatureViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleVisibility(value)
    }

    suspend fun handleVisibility(visible:Boolean) {
        if (visible) {
            model.startAnimation()
        } else {
            model.cancelAnimation()
        }
    }
}
