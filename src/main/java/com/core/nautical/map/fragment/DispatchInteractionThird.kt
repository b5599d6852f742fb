package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands

// Forwards an interaction command to the interaction listener, if any.
internal suspend fun MapboxMapFragment.dispatchInteractionThird(cmd: Commands.Interaction) {
    // No listener, no effect: the command is dropped, not queued.
    interactionListener?.handleInteraction(cmd)
}
