/*
 * Holds the current route detail in a StateFlow that observers collect. Each change goes through
 * update, which saves the value being replaced and, when flagged as initial, keeps the new state
 * as the baseline. The speed helpers read the current value, copy it with an adjusted speedInKnots
 * and write it back through update.
 */
package com.core.nautical.route.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DetailRouteStateRepository {
    /**
     * Starts with no id, name or points and with zero distance and speed, so collectors have a
     * value before the first update.
     */
    private val _detailRouteState = MutableStateFlow(
        DetailRouteState( // empty initial state
            id = null,
            name = null,
            routePoints = listOf(),
            routeDistanceInNm = 0f
        )
    )
    val detailRouteState: StateFlow<DetailRouteState> = _detailRouteState

    var initialRouteState : DetailRouteState? = null
    private var previousState     : DetailRouteState? = null

    fun update(state : DetailRouteState, isInitial : Boolean = false) {
        previousState = _detailRouteState.value
        if (isInitial) initialRouteState = state
        _detailRouteState.value = state
    }

    fun decreaseSpeed() {
        _detailRouteState.value.also { state ->
            val step = if (state.speedInKnots < 11) 0.5f else 1.0f
            // Below 11 knots the step is half a knot, so 10.5 becomes 10. At 11 or above it is one
            // knot. A result under 1, such as from the initial 0, becomes 1.
            val newSpeed = state.speedInKnots - step
            // never drop below 1 knot
            update(state.copy(
                speedInKnots = if (newSpeed >= 1f) {
                    newSpeed
                } else {
                    1f
                }
            ), isInitial = false)
        }
    }

    fun increaseSpeed() {
        _detailRouteState.value.also { state ->
            val step = if (state.speedInKnots > 10) 1.0f else 0.5f
            // Above 10 knots the step is one knot, so 10 becomes 10.5 and 10.5 becomes 11.5.
            val newSpeed = state.speedInKnots + step
            update(state.copy(
                speedInKnots = newSpeed
            ), isInitial = false)
        }
    }
}
