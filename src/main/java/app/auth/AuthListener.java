/*
 * Callbacks a session uses to report failures, sync failures and the start of a logout.
 */
package app.auth;

public interface AuthListener {
    void onFailure(Throwable error);
    void onSyncFailure(Throwable error);
    void onLogoutStarted();
}
