/*
 * Fits a command's bounds on screen with a viewport transition and reports completion over a
 * producer channel. The transition's callback goes through completeAnimation, which sends one Unit
 * and closes the channel, and that close is what lets the awaitClose at the end return.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.commands.viewport.fitBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.viewport.viewport
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

// Signals the finished transition and closes the channel, whether or not the transition completed.
private fun completeAnimation(collector: ProducerScope<Unit>,done: Boolean) {
    collector.trySendBlocking(Unit)
    collector.close()
}

internal suspend fun fitPointsToScreen(
    view: MapView,
    command: Commands.Viewport.FitBounds,
    collector: ProducerScope<Unit>,
) {
    view.viewport.idle()
    // Padding is screen-relative, in top, left, bottom, right order: on 1080x1800 pixels it gives
    // 300, 108, 600, 108, leaving more room below the bounds.
    val edgeInsets = EdgeInsets(
        (view.resources.displayMetrics.heightPixels / 6).toDouble(),
        (view.resources.displayMetrics.widthPixels / 10).toDouble(),
        (view.resources.displayMetrics.heightPixels / 3).toDouble(),
        (view.resources.displayMetrics.widthPixels / 10).toDouble(),
    )
    view.viewport.apply {
        transitionTo(
            targetState = fitBounds(
                command,
                edgeInsets,
            ),
            transition = makeDefaultViewportTransition(),
        ) { done ->
            completeAnimation( collector,done)
        }
    }
    collector.awaitClose()
}
