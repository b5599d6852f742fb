package app.auth;

import app.sync.SyncPresenter;

public interface AuthSession {

    boolean isLoggedIn();

    /**
     * AuthSessionImpl unboxes this argument, so passing null throws there.
     */
    boolean isSessionValid(Boolean checkIfAnonymous);

    void setListener(AuthListener listener);

    void logOut();

    void addObserver(SessionObserver observer);

    void removeObserver(SessionObserver observer);

    void syncCloudData(SyncPresenter.SyncView syncView);

    void pause();

}
