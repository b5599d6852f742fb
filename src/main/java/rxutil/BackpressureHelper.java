/*
 * Updates a shared requested counter without locks, using compare-and-set retry loops.
 * Long.MAX_VALUE stands for unbounded demand, and both updaters leave it unchanged.
 */
package rxutil;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.plugins.RxJavaPlugins;

public final class BackpressureHelper {

    /**
     * Returns the value from before the add, and retries until no other thread has changed the
     * counter in between. For example, adding 3 to 5 stores 8 and returns 5.
     */
    public static long addRequested(AtomicLong requested, long toAdd) {

        long current;

        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            long update = addCap(current, toAdd);
            if (requested.compareAndSet(current, update)) {
                return current;
            }
        } while (true);
    }

    // adds two values, capping at Long.MAX_VALUE on overflow
    public static long addCap(long a, long b) {
        long res = a + b;
        return res < 0 ? Long.MAX_VALUE : res;
    }

    /**
     * Subtracts the number of emitted items and returns the new amount. Producing 7 against 5
     * reports an error and stores 0.
     */
    public static long produced(AtomicLong requested, long number) {
        long current = 0;
        long update = 0;

        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            update = current - number;
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
        } while (!requested.compareAndSet(current, update));

        return update;
    }

}
