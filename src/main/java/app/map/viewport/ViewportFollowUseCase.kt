package app.map.viewport

import com.core.nautical.map.repository.ViewportTransitionState
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads and updates the viewport transition state and tells whether it is a following state.
 *
 */
class ViewportFollowUseCase(private val repo: ViewportTransitionRepo) {

    val state: StateFlow<ViewportTransitionState>  get() = repo.state


    /**
     * Only FOLLOW, FOLLOW_WITH_BEARING_NORTH and FOLLOW_WITH_ROTATION_AND_PITCH count;
     * FOLLOW_WITH_ROTATION, BEARING_NORTH and IDLE return false.
     */
    fun isFollowing() : Boolean {
        return listOf(
            ViewportTransitionState.FOLLOW,
            ViewportTransitionState.FOLLOW_WITH_ROTATION_AND_PITCH,
            ViewportTransitionState.FOLLOW_WITH_BEARING_NORTH
        ).contains(state.value)
    }

    fun setState(state: ViewportTransitionState) {
        repo.setState(state)
    }
}
