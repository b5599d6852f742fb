/*
 * Receives sync-state changes from a session; getPriority sets its place in the notification
 * order.
 */
package app.auth;

public interface SessionObserver {

    int getPriority();

    void setSyncing(boolean flag);
}
