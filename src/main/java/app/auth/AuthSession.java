/*
 * Defines a session that can be checked for a signed-in user, reports to one listener, keeps
 * prioritised observers, and runs cloud sync and logout. The default methods are aliases that
 * delegate to the abstract ones.
 */
package app.auth;

import app.sync.SyncPresenter;

public interface AuthSession {

    boolean isLoggedIn();

    boolean isSessionValid(Boolean checkIfAnonymous);

    void setListener(AuthListener listener);

    void logOut();

    void addObserver(SessionObserver observer);

    void removeObserver(SessionObserver observer);

    void syncCloudData(SyncPresenter.SyncView syncView);

    void pause();

    default void setAuthListener(AuthListener listener) { setListener(listener); }

    /**
     * This compiles only because AccountHost is a SessionObserver, and detach removes that same
     * object.
     */
    default void attach(account.AccountHost host) { addObserver(host); }

    default void detach(account.AccountHost host) { removeObserver(host); }

    default void sync(SyncPresenter.SyncView syncView) { syncCloudData(syncView); }

    /**
     * The view's callbacks do nothing, so the outcome of this sync is dropped.
     */
    default void syncNow() {
        syncCloudData(new SyncPresenter.SyncView() {
            public void onSyncError(Throwable ex) { }
            public void onSyncComplete() { }
        });
    }

    default boolean isSignedIn() { return isLoggedIn(); }

}
