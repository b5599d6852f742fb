/*
 * When the north-up animation ends, emits one Unit and closes the channel, so the producer waiting
 * in awaitClose finishes.
 */
package com.core.nautical.map.fragment

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@SuppressWarnings("Detekt.MatchingDeclarationName")
internal class MapboxMapFragmentCommandNorthUpEndCallback(
    private val channel: ProducerScope<Unit>
) : () -> Unit {
    override fun invoke() {
        channel.trySendBlocking(Unit)
        channel.close()
    }
}
