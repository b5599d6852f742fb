/*
 * Combines a coroutine with a channel. It runs as an AbstractCoroutine that yields Unit. Channel
 * operations go to the delegate, through class delegation or explicit overrides. Cancellation is
 * the exception and goes through cancelInternal, so the channel and the job end with the same
 * CancellationException.
 */
package channels

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1 as Flow2

/**
 * Base coroutine that is also a [Channel], delegating the channel operations to [delegate].
 */
public open class ChannelCoroutine<E>(
    context: CoroutineContext,
    protected val delegate: Channel<E>,
    initParentJob: Boolean,
    handlesException: Boolean
) : AbstractCoroutine<Unit>(context, initParentJob, handlesException), Channel<E> by delegate {

    fun asChannel(): Channel<E> = this

    final override fun cancel(cause: CancellationException?) {
        // Returns at once when the coroutine is already cancelled, so a repeated call does not
        // cancel the channel again.
        if (isCancelled) return // scope cancelled -- nothing more to do
        // A null cause is replaced by a JobCancellationException that names this coroutine as its
        // job.
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    /**
     * Cancels the channel and then the coroutine with the given [cause].
     */
    override fun cancelInternal(cause: Throwable) {
        val exception = cause.toCancellationException()
        // The channel is cancelled before the coroutine, so pending senders and receivers see the
        // same exception the job ends with.
        delegate.cancel(exception)
        cancelCoroutine(exception)
    }

    override fun invokeOnClose(handler: (Throwable?) -> Unit) = delegate.invokeOnClose(handler)
    override suspend fun receive() = delegate.receive()
    override fun tryReceive() = delegate.tryReceive()
    override suspend fun receiveCatching() = delegate.receiveCatching()
    override fun close(cause: Throwable?) = delegate.close(cause)

    override fun onReceiveCatching(): Flow2<ChannelResult<E>> = delegate.onReceiveCatching()
    override suspend fun send(element: E) {
        delegate.send(element)
    }

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun trySend(element: E) = delegate.trySend(element)

    override fun isClosedForSend() = delegate.isClosedForSend()

    override fun iterator(): ChannelIterator<E> = delegate.iterator()

}
