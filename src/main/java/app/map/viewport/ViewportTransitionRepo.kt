/*
 * Holds the current viewport transition state, which starts as FOLLOW, in an observable flow.
 */
package app.map.viewport

import com.core.nautical.map.repository.ViewportTransitionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ViewportTransitionRepo {
    private val mutableState = MutableStateFlow<ViewportTransitionState>(ViewportTransitionState.FOLLOW)
    // Publicly observed immutable state
    val state: StateFlow<ViewportTransitionState> get() = mutableState

    // Method to update viewport state
    fun setState(newType: ViewportTransitionState) {
        "update: $newType"
        // Because a StateFlow ignores assignments of an equal value, setting the same state again
        // does not notify collectors.
        mutableState.value = newType
    }
}
