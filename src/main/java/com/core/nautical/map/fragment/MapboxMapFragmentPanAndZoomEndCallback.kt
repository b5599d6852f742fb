/*
 * Calls invokeSyncCameraState on the fragment before signalling, then emits one Unit and closes
 * the channel, so a producer in awaitClose finishes.
 */
package com.core.nautical.map.fragment

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@SuppressWarnings("Detekt.MatchingDeclarationName")
internal class MapboxMapFragmentPanAndZoomEndCallback(
    private val fragment: MapboxMapFragment,
    private val channel: ProducerScope<Unit>
) : () -> Unit {
    override fun invoke() {
        invokeSyncCameraState(fragment)
        channel.trySendBlocking(Unit)
        channel.close()
    }
}
