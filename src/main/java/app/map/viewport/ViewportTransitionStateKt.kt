/*
 * Maps each viewport transition state to the matching boat-lock command.
 */
package app.map.viewport

import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.repository.ViewportTransitionState

/**
 * The when is an expression with no else branch, so it must cover every state. IDLE disables the
 * lock, BEARING_NORTH locks north-up without following, and the follow states map to the Follow
 * variants.
 */
fun ViewportTransitionState.toBoatLock(): Commands.BoatLock {
    return when (this) {
        ViewportTransitionState.IDLE -> {
            Commands.BoatLock.Disable
        }
        ViewportTransitionState.FOLLOW -> {
            Commands.BoatLock.Follow.ConstantFollow
        }
        ViewportTransitionState.BEARING_NORTH -> {
            Commands.BoatLock.NorthUp
        }
        ViewportTransitionState.FOLLOW_WITH_BEARING_NORTH -> {
            Commands.BoatLock.Follow.NorthUpFollow
        }
        ViewportTransitionState.FOLLOW_WITH_ROTATION -> {
            Commands.BoatLock.Follow.HeadUpFollow
        }
        ViewportTransitionState.FOLLOW_WITH_ROTATION_AND_PITCH -> {
            Commands.BoatLock.Follow.HeadUpFollowWithPitch
        }
    }
}
