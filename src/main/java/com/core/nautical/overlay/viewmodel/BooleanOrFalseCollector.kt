/*
 * Forwards each nullable flag as a Boolean, so null and false both become false.
 */
package com.core.nautical.overlay.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class BooleanOrFalseCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        downstream.emit(value == true)
    }
}
