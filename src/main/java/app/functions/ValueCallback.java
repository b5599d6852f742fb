/*
 * Declares a single-method callback that receives one value of type V.
 */
package app.functions;

public interface ValueCallback<V> {
    void call(V value);
}
