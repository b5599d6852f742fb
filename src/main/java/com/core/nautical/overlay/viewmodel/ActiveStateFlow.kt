/*
 * Each collect call subscribes to upstream through an ActiveStateCollector, which narrows every
 * value.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.route.navigate.NavigationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps to [NavigationState.ActiveState], or null for any other state. */
class ActiveStateFlow(private val upstream: Flow<NavigationState?>) : Flow<NavigationState.ActiveState?> {
    override suspend fun collect(collector: FlowCollector<NavigationState.ActiveState?>) {
        // Emissions match upstream one to one, in order and count.
        upstream.collect(ActiveStateCollector(collector))
    }
}
