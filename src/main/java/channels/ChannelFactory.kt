package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ConflatedBufferedChannel

/**
 * Creates a new Channel instance with the given configuration.
 *
 * @param capacity the capacity of the channel's buffer (defaults to 0, a rendezvous channel)
 * @param onBufferOverflow strategy to deal with buffer overflow (defaults to SUSPEND)
 * @param onUndeliveredElement an optional function to handle undelivered elements
 * @return a new Channel instance
 */
internal fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> {
    // The special capacities are 0 for rendezvous, -1 for conflated, -2 for the default buffer and
    // Int.MAX_VALUE for unlimited. Any other value is the buffer size.
    return when (capacity) {
        // rendezvous
        0 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(0, onUndeliveredElement)
            } else {
                // A zero buffer has nothing to drop, so a non-suspending policy gets one slot
                // instead.
                ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
            }
        }
        // buffered with the default capacity
        -2 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.defaultCapacity, onUndeliveredElement)
            } else {
                // A non-suspending policy ignores the default capacity and keeps a single slot.
                ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
            }
        }
        // conflated
        -1 -> {
            // Conflated fixes DROP_OLDEST itself, so any other policy throws
            // IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement)
        }
        // unlimited
        Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, onUndeliveredElement)
        else -> {
            // SUSPEND makes senders wait when the buffer is full; other policies drop elements
            // instead.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity, onUndeliveredElement)
            } else {
                ConflatedBufferedChannel(
                    capacity,
                    onBufferOverflow,
                    onUndeliveredElement
                )
            }
        }
    }
}
