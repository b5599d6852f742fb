package app.queue;

import org.reactivestreams.Subscription;

/**
 * A {@link PriorityQueue} that is also a {@link Subscription}.
 */
public interface SizedQueue<T> extends PriorityQueue<T>, Subscription { }
