/*
 * Chooses the start component's background transition from the flag. True gives
 * background_transition_light_dark and false gives background_transition_dark_light.
 */
package com.core.nautical.overlay.viewmodel

import res.DrawableIds

internal object StartComponentBackground : (Boolean) -> ActiveTrackDetailsViewModel.BackgroundState {
    override fun invoke(value: Boolean): ActiveTrackDetailsViewModel.BackgroundState {
        return ActiveTrackDetailsViewModel.BackgroundState(
            startComponentBackground = if(value) DrawableIds.background_transition_light_dark
            else DrawableIds.background_transition_dark_light
        )
    }
}
