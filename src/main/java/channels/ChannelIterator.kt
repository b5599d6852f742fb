package channels

/**
 * Iterator over the elements received from a channel.
 */
interface ChannelIterator<E> {
    /**
     * next() cannot suspend, so call hasNext() before each next().
     */
    suspend operator fun hasNext(): Boolean

    operator fun next(): E
}
