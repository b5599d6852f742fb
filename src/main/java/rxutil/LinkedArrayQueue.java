/*
 * Append-only queue that stores items in fixed-size array chunks, linked through an extra last
 * slot in each chunk. offer writes to the tail chunk, and forEachWhile reads from the head in
 * insertion order.
 */
package rxutil;

import io.reactivex.functions.Predicate;

public class LinkedArrayQueue<T> {

    final Object[] head;
    final int chunkSize;

    Object[] tail;
    int index;

    public LinkedArrayQueue(final int chunkSize) {
        this.chunkSize = chunkSize;
        // the extra last slot of each chunk links to the next chunk
        Object[] array = new Object[chunkSize + 1];
        head = array;
        tail = array;
    }

    /**
     * With chunkSize 4, the fifth offer finds index 4, links a new chunk and writes the item at
     * its slot 0.
     */
    public void offer(T value) {
        final int size = chunkSize;
        int idx = index;
        if (idx == size) {
            final Object[] next = new Object[size + 1];
            tail[size] = next;
            tail = next;
            idx = 0;
        }
        tail[idx] = value;
        index = idx + 1;
    }

    public void forEachWhile(ItemPredicate<? super T> predicate) {
        Object[] node = head;
        final int size = chunkSize;
        while (node != null) {
            for (int i = 0; i < size; i++) {
                Object o = node[i];
                // An empty slot marks where writing stopped in the last chunk.
                if (o == null) {
                    break;
                }

                // A predicate that returns true ends the walk early.
                if (predicate.test((T) o)) {
                    return;
                }
            }
            node = (Object[]) node[size];
        }
    }

    public interface ItemPredicate<T> extends Predicate<T> {

        @Override
        boolean test(T t);
    }
}
