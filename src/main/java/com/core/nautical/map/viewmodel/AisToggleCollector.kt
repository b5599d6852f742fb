/*
 * Starts the view model's periodic data on each true toggle value and cancels it on each false
 * value.
 */
package com.core.nautical.map.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class AisToggleCollector(val model:AISFeatureViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleToggle(value)
    }

    suspend fun handleToggle(visible:Boolean) {
        if (visible) {
            model.startPeriodicData()
        } else {
            model.cancelPeriodicData()
        }
    }
}
