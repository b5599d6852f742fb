/*
 * Picks the mini bottom sheet background for the current theme and wraps that drawable id in a
 * BackgroundState.
 */
package com.core.nautical.overlay.viewmodel

import app.res.DrawableIds
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel.BackgroundState

internal object MiniStartBackground : (Boolean) -> BackgroundState {
    /**
     * True selects the dark drawable and false the light one.
     */
    override fun invoke(isDark: Boolean): BackgroundState =
        BackgroundState(
            if (isDark) DrawableIds.background_mini_bottom_sheet_dark
            else DrawableIds.background_mini_bottom_sheet_light
        )
}
