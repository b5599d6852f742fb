package app.queue;

import ll.n_2;

/**
 * Provides an {@link n_2} of elements of type {@code T}.
 *
 * @param <T> The element type.
 */
public interface QueueProvider<T> {
    /**
     * Typed by the provider's T, so callers need no cast.
     */
    n_2<T> getQueue();
}
