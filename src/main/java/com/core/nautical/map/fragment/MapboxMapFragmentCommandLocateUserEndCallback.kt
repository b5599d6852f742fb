/*
 * When the locate-user animation ends, calls invokeSyncCameraState on the fragment, then emits one
 * Unit and closes the channel, ending the waiting producer.
 */
package com.core.nautical.map.fragment

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@SuppressWarnings("Detekt.MatchingDeclarationName")
internal class MapboxMapFragmentCommandLocateUserEndCallback(
    private val fragment: MapboxMapFragment,
    private val channel: ProducerScope<Unit>
) : () -> Unit {
    override fun invoke() {
        invokeSyncCameraState(fragment)
        channel.trySendBlocking(Unit)
        channel.close()
    }
}
