/*
 * Adds to Queue a priorityOf lookup that takes an int id and returns an int.
 */
package app.queue;

public interface PriorityQueue<T> extends Queue<T> {
    int priorityOf(int id);
}
