package app.di;

import com.core.nautical.forcedupdate.ForcedUpdateUseCase;
import com.core.nautical.login.screen.flow.splash.SplashActivityViewModel;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;

import app.auth.AuthSessionImpl;
import app.identity.UserIdReporter;

import fl.b_2;
import fl.c_2;

import legal.ConsentUseCase;

import om.a_2;

/**
 * Holds six providers and resolves all of them on every get(). Each call asks the module for a new
 * SplashActivityViewModel.
 */
public final class SplashActivityViewModelFactory implements c_2 {
  private final Module module;

  private final a_2<AuthSessionImpl> authSessionProvider;

  private final a_2<ConsentUseCase> consentUseCaseProvider;

  private final a_2<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider;

  private final a_2<UserIdReporter> userIdReporterProvider;

  private final a_2<ForcedUpdateUseCase> forcedUpdateUseCaseProvider;

  private final a_2<RevCatUseCase> revCatUseCaseProvider;

  public SplashActivityViewModelFactory(Module module,
      a_2<AuthSessionImpl> authSessionProvider,
      a_2<ConsentUseCase> consentUseCaseProvider,
      a_2<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider,
      a_2<UserIdReporter> userIdReporterProvider,
      a_2<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.authSessionProvider = authSessionProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
    this.syncAnalyticsIDUseCaseProvider = syncAnalyticsIDUseCaseProvider;
    this.userIdReporterProvider = userIdReporterProvider;
    this.forcedUpdateUseCaseProvider = forcedUpdateUseCaseProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  public static SplashActivityViewModelFactory create(Module module,
      a_2<AuthSessionImpl> authSessionProvider,
      a_2<ConsentUseCase> consentUseCaseProvider,
      a_2<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider,
      a_2<UserIdReporter> userIdReporterProvider,
      a_2<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    // The six providers all have different types, so passing them in a different order fails to
    // compile.
    return new SplashActivityViewModelFactory(module, authSessionProvider, consentUseCaseProvider, syncAnalyticsIDUseCaseProvider, userIdReporterProvider, forcedUpdateUseCaseProvider, revCatUseCaseProvider);
  }

  public static SplashActivityViewModel provideSplashActivityViewModel(Module module,
      AuthSessionImpl authSession, ConsentUseCase consentUseCase,
      SyncAnalyticsIDUseCase syncAnalyticsIDUseCase,
      UserIdReporter userIdReporter,
      ForcedUpdateUseCase forcedUpdateUseCase, RevCatUseCase revCatUseCase) {
    return b_2.b(module.provideSplashActivityViewModel(authSession, consentUseCase, syncAnalyticsIDUseCase, userIdReporter, forcedUpdateUseCase, revCatUseCase));
  }

  @Override
  public SplashActivityViewModel get() {
    // Java evaluates arguments left to right, so providers are resolved in this order. A provider
    // that throws stops construction before the module is called.
    return provideSplashActivityViewModel(module, authSessionProvider.get(), consentUseCaseProvider.get(), syncAnalyticsIDUseCaseProvider.get(), userIdReporterProvider.get(), forcedUpdateUseCaseProvider.get(), revCatUseCaseProvider.get());
  }
}
