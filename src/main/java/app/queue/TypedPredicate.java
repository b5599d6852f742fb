package app.queue;

import ll.j_2;

/**
 * A sub-interface of {@link j_2} with a boolean test on an element.
 *
 * @param <T> The element type.
 */
public interface TypedPredicate<T> extends j_2<T> {
    /**
     * Takes the element type T, so callers need no cast.
     */
    boolean test(T t);
}
