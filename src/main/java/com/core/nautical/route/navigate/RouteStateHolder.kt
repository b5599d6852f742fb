/*
 * Holds the navigation state in a MutableStateFlow that starts at Idle. setState replaces the
 * value, and collectors of stateFlow see the latest state.
 */
package com.core.nautical.route.navigate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class RouteStateHolder {

    private var state = MutableStateFlow<NavigationState>(NavigationState.Idle)
    val stateFlow: Flow<NavigationState> get() = state

    fun getState(): NavigationState {
        return state.value
    }

    fun setState(newState: NavigationState) {
        this.state.value = newState
    }

}
