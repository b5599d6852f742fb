package rx.util;

import functions.Function2;
import functions.Function4;

import rx.c_2;

/**
 * Helpers that move each input source onto a given scheduler before joining the sources.
 */

public class ObservableCombiner {

    /**
     * Moves both sources onto {@code scheduler}, then joins them with {@code combining}.
     */
    public static <T1, T2, R> c_2<R> combineLatest2(
            c_2<T1> s1$,
            c_2<T2> s2$,
            Function2<T1, T2, R> combining,
            rx.f_2 scheduler) {
        // Both sources take the same scheduler; there is no way here to give each source its own.
        return c_2.u(
                s1$
                        .p(scheduler),
                s2$
                        .p(scheduler),
                combining);
    }

    /**
     * Moves all four sources onto {@code scheduler}, then joins them with {@code combining}.
     */
    public static <T1, T2, T3, T4, R> c_2<R> combineLatest4(
            c_2<T1> s1$,
            c_2<T2> s2$,
            c_2<T3> s3$,
            c_2<T4> s4$,
            Function4<T1, T2, T3, T4, R> combining,
            rx.f_2 scheduler) {
        // Source order must match the parameter order of combining; the type parameters T1 to T4
        // enforce this at compile time.
        return c_2.v(
                s1$
                        .p(scheduler),
                s2$
                        .p(scheduler),
                s3$
                        .p(scheduler),
                s4$
                        .p(scheduler),
                combining);
    }

}
