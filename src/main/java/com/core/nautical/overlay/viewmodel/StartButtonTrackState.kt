/*
 * Chooses the start button's drawables from the tracking flag, used as a plain (Boolean) ->
 * StartButtonState function.
 */
package com.core.nautical.overlay.viewmodel

import res.DrawableIds

internal object StartButtonTrackState : (Boolean) -> ActiveTrackDetailsViewModel.StartButtonState {
    override fun invoke(value: Boolean): ActiveTrackDetailsViewModel.StartButtonState {
        // When true, the image and the border both use the stop drawable. When false, the image
        // uses the start drawable and the border uses the light-border start variant.
        return ActiveTrackDetailsViewModel.StartButtonState(
            startIndicatorImage = if(value)
                DrawableIds.round_button_stop_drawable
            else DrawableIds.round_button_start_drawable,
            startIndicatorBorder = if(value)
                DrawableIds.round_button_stop_drawable
            else DrawableIds.round_button_start_light_border_drawable
        )
    }
}
