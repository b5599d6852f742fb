/*
 * Creates the AuthSessionImpl from four dependencies: an AuthUserChecker, a SyncPresenter, a
 * LogoutClearDataUseCase and an attribute tracker. The providers are captured at construction and
 * resolved in get(), which defers to the static method. That method calls NauticalModule's
 * provideAuthSession and throws if it returns null.
 */
package app.di.providers;

import app.analytics.BrazeAttributeTracker;
import app.auth.AuthSessionImpl;
import app.firebase.AuthUserChecker;
import app.sync.SyncPresenter;
import com.core.nautical.login.usecase.LogoutClearDataUseCase;
import com.core.nautical.mvp.di.NauticalModule;

public final class SessionManagerFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  /**
   * sessionStore yields the AuthUserChecker, the first argument to provideAuthSession.
   */
  private final javax.inject.Provider<AuthUserChecker> sessionStore;

  /**
   * analyticsTracker yields the SyncPresenter, the second argument.
   */
  private final javax.inject.Provider<SyncPresenter> analyticsTracker;

  private final javax.inject.Provider<LogoutClearDataUseCase> logoutClearDataUseCase;

  /**
   * logoutDataStore yields the attribute tracker, which is passed last.
   */
  private final javax.inject.Provider<BrazeAttributeTracker> logoutDataStore;

  public SessionManagerFactory(NauticalModule module,
      javax.inject.Provider<AuthUserChecker> sessionStore, javax.inject.Provider<SyncPresenter> analyticsTracker,
      javax.inject.Provider<LogoutClearDataUseCase> logoutClearDataUseCase,
      javax.inject.Provider<BrazeAttributeTracker> logoutDataStore) {
    this.module = module;
    this.sessionStore = sessionStore;
    this.analyticsTracker = analyticsTracker;
    this.logoutClearDataUseCase = logoutClearDataUseCase;
    this.logoutDataStore = logoutDataStore;
  }

  public static SessionManagerFactory create(NauticalModule module,
      javax.inject.Provider<AuthUserChecker> sessionStore, javax.inject.Provider<SyncPresenter> analyticsTracker,
      javax.inject.Provider<LogoutClearDataUseCase> logoutClearDataUseCase,
      javax.inject.Provider<BrazeAttributeTracker> logoutDataStore) {
    return new SessionManagerFactory(module, sessionStore, analyticsTracker, logoutClearDataUseCase, logoutDataStore);
  }

  public static AuthSessionImpl provideSessionManager(NauticalModule instance,
      AuthUserChecker sessionStore, SyncPresenter analyticsTracker,
      LogoutClearDataUseCase logoutClearDataUseCase, BrazeAttributeTracker logoutDataStore) {
    // Argument order must match provideAuthSession's declaration, since the module receives these
    // values by position.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthSession(sessionStore, analyticsTracker, logoutClearDataUseCase, logoutDataStore));
  }

  @Override
  public AuthSessionImpl get() {
    // The four providers are resolved left to right on each call, and this class caches nothing
    // between calls.
    return provideSessionManager(module, sessionStore.get(), analyticsTracker.get(), logoutClearDataUseCase.get(), logoutDataStore.get());
  }
}
