/*
 * Chooses the text colour from the flag. True gives skippo_system_line02 and false gives
 * skippo_system_type02, wrapped in a TextState.
 */
package com.core.nautical.overlay.viewmodel

import app.res.ColorRes

internal object TextColor : (Boolean) -> ActiveTrackDetailsViewModel.TextState {
    override fun invoke(value: Boolean): ActiveTrackDetailsViewModel.TextState {
        return ActiveTrackDetailsViewModel.TextState(
            textColor = if(value) ColorRes.skippo_system_line02
            else ColorRes.skippo_system_type02
        )
    }
}
