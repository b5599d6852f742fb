/*
 * Declares a two-argument function that combines an A and a B into an R.
 */
package app.functions;

public interface Function22<A, B, R> {
    R combine(A a, B b);
}
