package com.core.nautical.route.navigate

import kotlinx.coroutines.flow.Flow

/**
 * Remembers if a transit is currently under way based on local data.
 */
class ActiveRouteRepository(
    private val repository: RouteStateHolder
) {

    val stateFlow: Flow<NavigationState> get() = repository.stateFlow

    /**
     * Idle never counts as active.
     */
    fun isRouteActive(routeId: String?): Boolean {
        //if there's no id, assume any route
        return repository.getState().let {
            // A null routeId matches any active route; otherwise the ids must be equal.
            it is NavigationState.ActiveState && (routeId == null || it.routeId == routeId)
        }
    }

    fun updateState(newState: NavigationState) {
        repository.setState(newState)
    }

}
