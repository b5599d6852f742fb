package app.queue;

import io.reactivex.Observable;

/**
 * Provides an {@link Observable} of elements of type {@code T}.
 *
 * @param <T> The element type.
 */
public interface QueueProvider<T> {
    /**
     * Typed by the provider's T, so callers need no cast.
     */
    Observable<T> getQueue();
}
