/*
 * Keeps the app's session in step with Firebase Auth and the cloud sync presenter. Login runs
 * through synchronize, which fetches the user, points Braze at it and then syncs cloud data;
 * logOut also runs one more sync first. Every failure and every logout ends in logoutUser. That
 * step clears local data through the use case, signs out of Firebase, and then in notifyFailure
 * stops the observers' syncing state, calls the single listener and, when a user was signed in,
 * posts a LogoutEvent. Observers are held in a TreeSet ordered by ObserverPriorityComparator, so
 * they are notified in ascending priority.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.core.nautical.NauticalCoreApplication;
import com.core.nautical.common.Result;
import com.core.nautical.login.CantLogIn;
import com.core.nautical.login.usecase.LogoutClearDataUseCase;
import com.selvimex.core.android.CoreApplication;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.TreeSet;

import app.analytics.BrazeAttributeTracker;
import app.analytics.ContactField;
import app.firebase.AuthUserChecker;
import app.identity2.BrazeUserSync;
import app.login.flow.LoginCallbackAdapter;
import app.support.ThreadUtils;
import app.sync.SyncPresenter;
import events.LogoutEvent;

import auth.providers.FirebaseUserProvidersKt;

import io.reactivex.disposables.Disposable;

public class AuthSessionImpl implements AuthSession {
    /**
     * Ordering and equality both come from the comparator, so two observers with the same priority
     * and the same hash code count as one.
     */
    private Set<SessionObserver> observers = new TreeSet<>(new ObserverPriorityComparator());
    private AuthUserChecker userStore;
    private SyncPresenter cloudSync;
    private AuthListener listener;
    /**
     * Built with the default Handler constructor, so its messages run on the looper of the thread
     * that creates this session, and that thread must have a looper. The handler holds only a weak
     * reference back to the session.
     */
    private LogoutHandler handler = new LogoutHandler(this);
    private LogoutClearDataUseCase logoutUseCase;
    private Disposable logoutSubscription;
    private BrazeAttributeTracker analytics;

    public AuthSessionImpl(AuthUserChecker userStore, SyncPresenter cloudSync, LogoutClearDataUseCase logoutUseCase, BrazeAttributeTracker analytics) {
        this.userStore = userStore;
        this.cloudSync = cloudSync;
        this.logoutUseCase = logoutUseCase;
        this.analytics = analytics;
    }

    /**
     * Clears local data first. Whether the use case succeeds or fails, both branches go on to the
     * Firebase sign-out with the same error and sync flag.
     */
    private void logoutUser(final Throwable error, final boolean isSyncError) {
        this.logoutSubscription = logoutUseCase.performSingle()
                .subscribe(result -> AuthSessionImpl.this.onLogoutSuccess(error, isSyncError, result), throwable -> AuthSessionImpl.this.onLogoutError(error, isSyncError, throwable));
    }

    private void signOutFirebase(final Throwable error, final boolean isSyncError) {
        // Read before sign-out and counting anonymous users, so the LogoutEvent reflects whether
        // anyone was signed in at the start.
        final boolean wasLoggedIn = AuthSessionImpl.this.isSessionValid(true);
        AuthUI.getInstance().signOut(NauticalCoreApplication.getInstance())
                .addOnCompleteListener(task -> AuthSessionImpl.this.onSignOutComplete(error, wasLoggedIn, isSyncError, task));
    }

    private void sendMessage(int msg) {
        this.handler.sendEmptyMessage(msg);
    }

    /**
     * Final step of every logout path. Observers get setSyncing(false), the listener gets the
     * error through onSyncFailure or onFailure depending on isSyncError, and the event is posted
     * only if a user was signed in.
     */
    private void notifyFailure(Throwable error, boolean isSyncError, boolean isLoggedIn) {
        notifySyncing(false);

        if (listener != null) {
            if (isSyncError) {
                listener.onSyncFailure(error);
            } else {
                listener.onFailure(error);
            }
        }

        if (isLoggedIn) {
            CoreApplication.current().post(new LogoutEvent(true));
        }
    }

    private void onLogoutSuccess(Throwable error, boolean isSyncFailure, Result result) throws Exception {
        signOutFirebase(error, isSyncFailure);
    }

    private void onLogoutError(Throwable error, boolean isSyncFailure, Throwable throwable) throws Exception {
        signOutFirebase(error, isSyncFailure);
    }

    private void onSignOutComplete(Throwable error, boolean wasLoggedIn, boolean isSyncFailure, Task task) {
        // A null error means a plain logout, so the sign-out task's exception (null when it
        // succeeded) is reported through onFailure, never as a sync failure.
        if (error == null) {
            notifyFailure(task.getException(), false, wasLoggedIn);
        } else {
            notifyFailure(error, isSyncFailure, wasLoggedIn);
        }
    }

    /**
     * Writes the same text to both the app log and the Crashlytics log.
     */
    private void logMessage(String message) {
        Logger.log(AuthSessionImpl.class.getSimpleName(), message);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Iterates in comparator order, lowest priority first.
     */
    private void notifySyncing(boolean isLogin) {
        for(SessionObserver observer : observers) {
            observer.setSyncing(isLogin);
        }
    }

    @Override
    public void syncCloudData(SyncPresenter.SyncView syncView) {
        // Anonymous users count as signed in here. With no Firebase user the view is never
        // attached and gets no callback at all.
        if (isSessionValid(true)) {
            cloudSync.attachView(syncView);
        }
    }

    /**
     * Passing true accepts any current user and false accepts only a non-anonymous one. A null
     * argument throws NullPointerException when it is unboxed.
     */
    public boolean isSessionValid(Boolean checkAnonymous) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null && (checkAnonymous || !user.isAnonymous());
    }

    /**
     * False when there is no current user; otherwise the result is whatever
     * FirebaseUserProvidersKt.isPasswordOnly decides.
     */
    public boolean isPasswordOnlyUser() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null && FirebaseUserProvidersKt.isPasswordOnly(user);
    }

    @Override
    public void setListener(AuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void logOut() {
        // The listener hears of the logout before the final sync starts.
        if (listener!= null) {
            listener.onLogoutStarted();
        }

        // Logout waits for one more cloud sync and either outcome leads to logoutUser. A sync
        // error is passed on with isSyncError false, so it reaches the listener's onFailure.
        cloudSync.attachView(new SyncPresenter.SyncView() {
            @Override
            public void onSyncError(Throwable e) {
                logoutUser(e, false);
                e.printStackTrace();
            }

            @Override
            public void onSyncComplete() {
                logoutUser(null, false);
            }
        });
    }

    @Override
    public void addObserver(SessionObserver observer) {
        // Both contains and add match by the comparator, not by equals, so an observer with the
        // same priority and hash code as one already present is skipped.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(SessionObserver observer) {
        observers.remove(observer);
    }

    @Override
    public boolean isLoggedIn() {
        // Excludes anonymous users, unlike isSessionValid(true).
        return isSessionValid(false);
    }

    /**
     * When a user is present, exactly one of this and isLoggedIn is true; with no user both are
     * false.
     */
    public boolean isAnonymousUser() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        return firebaseUser != null && firebaseUser.isAnonymous();
    }

    /**
     * Fetches the user, rebinds Braze to its uid, records the email if there is one, then syncs
     * cloud data. Any failure along the way logs the user out as a sync failure.
     */
    public void synchronize(final LoginCallbackAdapter callbackAdapter) {
        this.userStore.fetchCurrentUser(new LoginCallback() {

            @Override
            public void onSuccess(final FirebaseUser user) {
                AuthSessionImpl.this.logMessage("Synchronizing user with Braze");
                BrazeUserSync brazeSync = new BrazeUserSync();
                brazeSync.changeBrazeUser(user.getUid());

                if (user.getEmail() != null) {
                    AuthSessionImpl.this.analytics.trackAttribute(new ContactField.Email(user.getEmail()));
                }

                AuthSessionImpl.this.logMessage("Synchronizing cloud data");
                AuthSessionImpl.this.cloudSync.attachView(new SyncPresenter.SyncView() {
                    @Override
                    public void onSyncError(Throwable error) {
                        AuthSessionImpl.this.logMessage("Cloud data synchronization failed. Logging out user: " + user.getUid());
                        // Passing isSyncError as true makes the listener get onSyncFailure once
                        // sign-out finishes.
                        AuthSessionImpl.this.logoutUser(error, true);
                    }

                    @Override
                    public void onSyncComplete() {
                        // Reposts this same callback to the main looper and returns, so the steps
                        // below always run on the main thread.
                        if (!ThreadUtils.isMainThread()) {
                            new Handler(Looper.getMainLooper()).post(this::onSyncComplete);
                            return;
                        }
                        AuthSessionImpl.this.logMessage("Cloud data synchronized successfully");
                        // Completion is signalled with null arguments: both the adapter and the
                        // listener receive null as the error.
                        callbackAdapter.onLoginFailure(null);

                        if (AuthSessionImpl.this.listener != null) {
                            AuthSessionImpl.this.listener.onSyncFailure(null);
                        }

                        // Only this path sets observers to syncing true; every logout path sets
                        // them to false.
                        AuthSessionImpl.this.notifySyncing(true);
                    }
                });
            }

            @Override
            public void onError() {
                // On the main thread the logout starts at once; LogoutHandler matches the same
                // message code sent below.
                if (ThreadUtils.isMainThread()) {
                    AuthSessionImpl.this.logoutUser(new CantLogIn(), true);
                } else {
                    // Off the main thread the logout is handed to the handler
                    sendMessage(12434);
                }
            }
        });
    }

    @Override
    public void pause() {
        // Cancels only the sync presenter's work; the logout subscription and the observers are
        // left as they are.
        cloudSync.cancelAll();
    }

    /**
     * Static, so it holds no implicit reference to the session; the weak reference lets the
     * session be collected while messages are still queued.
     */
    private static class LogoutHandler extends Handler {
        private final WeakReference<AuthSessionImpl> sessionRef;

        public LogoutHandler(AuthSessionImpl authSession) {
            this.sessionRef = new WeakReference<>(authSession);
        }

        @Override
        public void handleMessage(Message msg) {
            // Other codes are ignored, and a message arriving after the session was collected does
            // nothing.
            if (msg.what == 12434) {
                AuthSessionImpl authSession = sessionRef.get();
                if(authSession != null) {
                    authSession.logoutUser(new CantLogIn(), true);
                }
            }
        }
    }

}
