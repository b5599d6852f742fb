/*
 * Declares one callback, onUpdate, which is handed a listener of this same interface type.
 */
package app.callback;

public interface UpdateListener {
    void onUpdate(UpdateListener listener);
}
