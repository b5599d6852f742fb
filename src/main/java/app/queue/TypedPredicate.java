package app.queue;

import io.reactivex.FlowableSubscriber;

/**
 * A sub-interface of {@link FlowableSubscriber} with a boolean test on an element.
 *
 * @param <T> The element type.
 */
public interface TypedPredicate<T> extends FlowableSubscriber<T> {
    /**
     * Takes the element type T, so callers need no cast.
     */
    boolean test(T t);
}
