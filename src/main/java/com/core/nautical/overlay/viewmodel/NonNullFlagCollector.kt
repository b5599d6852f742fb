/*
 * Maps each upstream string to whether it is non-null, discarding the text itself.
 */
package com.core.nautical.overlay.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NonNullFlagCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value != null)
    }
}
