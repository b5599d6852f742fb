package app.di.providers;

import app.analytics.BrazeAttributeTracker;
import app.auth.AuthSessionImpl;
import app.firebase.AuthUserChecker;
import app.sync.SyncPresenter;
import com.core.nautical.login.usecase.LogoutClearDataUseCase;
import com.core.nautical.mvp.di.NauticalModule;

/**
 * Supplies AuthSessionImpl through the module's provideAuthSession. ProfileViewModelFactory uses
 * it as its session manager.
 */
public final class SessionManagerFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<AuthUserChecker> sessionStore;

  /**
   * Holds the SyncPresenter provider, passed as the module's second argument.
   */
  private final om.a_2<SyncPresenter> analyticsTracker;

  private final om.a_2<LogoutClearDataUseCase> logoutClearDataUseCase;

  /**
   * Holds the BrazeAttributeTracker provider, passed last to provideAuthSession.
   */
  private final om.a_2<BrazeAttributeTracker> logoutDataStore;

  public SessionManagerFactory(NauticalModule module,
      om.a_2<AuthUserChecker> sessionStore, om.a_2<SyncPresenter> analyticsTracker,
      om.a_2<LogoutClearDataUseCase> logoutClearDataUseCase,
      om.a_2<BrazeAttributeTracker> logoutDataStore) {
    this.module = module;
    this.sessionStore = sessionStore;
    this.analyticsTracker = analyticsTracker;
    this.logoutClearDataUseCase = logoutClearDataUseCase;
    this.logoutDataStore = logoutDataStore;
  }

  public static SessionManagerFactory create(NauticalModule module,
      om.a_2<AuthUserChecker> sessionStore, om.a_2<SyncPresenter> analyticsTracker,
      om.a_2<LogoutClearDataUseCase> logoutClearDataUseCase,
      om.a_2<BrazeAttributeTracker> logoutDataStore) {
    return new SessionManagerFactory(module, sessionStore, analyticsTracker, logoutClearDataUseCase, logoutDataStore);
  }

  public static AuthSessionImpl provideSessionManager(NauticalModule instance,
      AuthUserChecker sessionStore, SyncPresenter analyticsTracker,
      LogoutClearDataUseCase logoutClearDataUseCase, BrazeAttributeTracker logoutDataStore) {
    return fl.b_2.b(instance.provideAuthSession(sessionStore, analyticsTracker, logoutClearDataUseCase, logoutDataStore));
  }

  @Override
  public AuthSessionImpl get() {
    return provideSessionManager(module, sessionStore.get(), analyticsTracker.get(), logoutClearDataUseCase.get(), logoutDataStore.get());
  }
}
