package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands

// Forwards an interaction command to the interaction listener, if any.
internal suspend fun MapboxMapFragment.dispatchInteractionFirst(cmd: Commands.Interaction) {
    // With no interaction listener set, the command is silently dropped.
    interactionListener?.handleInteraction(cmd)
}
