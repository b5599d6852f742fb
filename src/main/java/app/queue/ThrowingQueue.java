package app.queue;

/**
 * A {@link Queue} whose {@link #poll()} declares no checked exception.
 *
 * @param <T> the element type of this queue.
 */
public interface ThrowingQueue<T> extends Queue<T> {
    /**
     * Dropping the throws clause lets callers poll without handling Exception.
     */
    @Override
    T poll();
}
