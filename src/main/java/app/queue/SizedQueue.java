package app.queue;

import ap.c_2;

/**
 * A {@link PriorityQueue} that is also a {@link c_2}.
 */
public interface SizedQueue<T> extends PriorityQueue<T>, c_2 { }
