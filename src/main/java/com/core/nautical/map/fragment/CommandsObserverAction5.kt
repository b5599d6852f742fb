/*
 * Casts the command to Interaction and gives it to the map listener, or does nothing without one.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands

private suspend fun commandsObserverAction5(
    fragment: MapboxMapFragment,
    commands: Commands,
) = getMapListener(fragment)?.onInteraction(commands as Commands.Interaction)
