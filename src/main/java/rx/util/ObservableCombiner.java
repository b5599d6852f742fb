package rx.util;

import rx.functions.Func2;
import rx.functions.Func4;

import rx.Observable;

/**
 * Helpers that move each input source onto a given scheduler before joining the sources.
 */

public class ObservableCombiner {

    /**
     * Moves both sources onto {@code scheduler}, then joins them with {@code combining}.
     */
    public static <T1, T2, R> Observable<R> combineLatest2(
            Observable<T1> s1$,
            Observable<T2> s2$,
            Func2<T1, T2, R> combining,
            rx.Scheduler scheduler) {
        // Both sources take the same scheduler; there is no way here to give each source its own.
        return Observable.combineLatest(
                s1$
                        .subscribeOn(scheduler),
                s2$
                        .subscribeOn(scheduler),
                combining);
    }

    /**
     * Moves all four sources onto {@code scheduler}, then joins them with {@code combining}.
     */
    public static <T1, T2, T3, T4, R> Observable<R> combineLatest4(
            Observable<T1> s1$,
            Observable<T2> s2$,
            Observable<T3> s3$,
            Observable<T4> s4$,
            Func4<T1, T2, T3, T4, R> combining,
            rx.Scheduler scheduler) {
        // Source order must match the parameter order of combining; the type parameters T1 to T4
        // enforce this at compile time.
        return Observable.combineLatest(
                s1$
                        .subscribeOn(scheduler),
                s2$
                        .subscribeOn(scheduler),
                s3$
                        .subscribeOn(scheduler),
                s4$
                        .subscribeOn(scheduler),
                combining);
    }

}
