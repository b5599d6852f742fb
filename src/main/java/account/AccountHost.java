package account;

import app.auth.SessionObserver;

/**
 * A screen attached to the sign-in session (AuthSession.attach) to follow its syncing state.
 */
public interface AccountHost extends SessionObserver {
    @Override
    default int getPriority() {
        return 0;
    }

    @Override
    default void setSyncing(boolean flag) {
    }
}
