package channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * A view of a channel which is a [CoroutineScope].
 */
public interface ChannelView<E> : CoroutineScope, SendChannel<E> {
    /**
     * Elements sent through this view go to this channel, and the view also serves as the scope.
     */
    public val channel: SendChannel<E>
}
