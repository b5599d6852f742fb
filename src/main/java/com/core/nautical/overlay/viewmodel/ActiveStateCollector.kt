/*
 * Narrows each upstream navigation state to an active state, forwarding null for null or any other
 * state.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.route.navigate.NavigationState
import kotlinx.coroutines.flow.FlowCollector

class ActiveStateCollector(private val downstream: FlowCollector<NavigationState.ActiveState?>) : FlowCollector<NavigationState?> {
    override suspend fun emit(value: NavigationState?) {
        downstream.emit(value as? NavigationState.ActiveState)
    }
}
