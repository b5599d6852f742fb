/*
 * Lets one thread emit items while other threads may signal an error or completion, so that onNext
 * and the terminal call do not overlap. The shared wip counter decides who owns the consumer: a
 * caller that moves it from 0 does. A terminal signal that arrives during an emission only raises
 * wip, and the emitting thread then delivers it after onNext returns.
 */
package rxutil;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;

public final class HalfSerializer {

    public static void drainTerminate(Observer<?> consumer,
                                      AtomicInteger wip,
                                      AtomicThrowable errors) {

        if (wip.getAndIncrement() == 0) {
            Throwable ex = errors.terminate();
            if (ex != null) {
                consumer.onError(ex);
            } else {
                consumer.onComplete();
            }
        }
    }

    public static void errorOrDrain(Observer<?> consumer,
                                    Throwable ex,
                                    AtomicInteger wip,
                                    AtomicThrowable errors) {

        // If the holder is already terminated, the error cannot reach the consumer, so it goes to
        // the global RxJavaPlugins handler.
        if (errors.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                consumer.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    public static <T> void emitNext(
            Observer<? super T> consumer,
            T next,
            AtomicInteger wip,
            AtomicThrowable errors) {
        // A nonzero wip means a terminal signal has already taken over, so the item is dropped.
        if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
            return;
        }

        consumer.onNext(next);
        // a terminal event arrived while emitting
        if (wip.decrementAndGet() != 0) {
            Throwable ex = errors.terminate();
            if (ex != null) {
                consumer.onError(ex);
            } else {
                consumer.onComplete();
            }
        }
    }
}
