package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands

// Forwards an interaction command to the interaction listener, if any.
internal suspend fun MapboxMapFragment.dispatchInteractionSecond(cmd: Commands.Interaction) {
    // A null interaction listener means the command is dropped without effect.
    interactionListener?.handleInteraction(cmd)
}
