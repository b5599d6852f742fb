/*
 * Declares a four-method queue contract whose poll may throw a checked Exception.
 */
package app.queue;

public interface Queue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}
