package app.di;

import com.core.nautical.forcedupdate.ForcedUpdateUseCase;
import com.core.nautical.login.screen.flow.splash.SplashActivityViewModel;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;

import app.auth.AuthSessionImpl;
import app.identity.CustomerUserIdReporter;
import com.core.nautical.login.usecase.EnsureFirebaseAccountUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import consent.ConsentUseCase;

import javax.inject.Provider;

/**
 * Holds six providers and resolves all of them on every get(). Each call asks the module for a new
 * SplashActivityViewModel.
 */
public final class SplashActivityViewModelFactory implements Factory {
  private final Module module;

  private final Provider<AuthSessionImpl> authSessionProvider;

  private final Provider<ConsentUseCase> consentUseCaseProvider;

  private final Provider<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider;

  private final Provider<EnsureFirebaseAccountUseCase> ensureFirebaseAccountProvider;

  private final Provider<CustomerUserIdReporter> userIdReporterProvider;

  private final Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  public SplashActivityViewModelFactory(Module module,
      Provider<AuthSessionImpl> authSessionProvider,
      Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider,
      Provider<EnsureFirebaseAccountUseCase> ensureFirebaseAccountProvider,
      Provider<CustomerUserIdReporter> userIdReporterProvider,
      Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.authSessionProvider = authSessionProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
    this.syncAnalyticsIDUseCaseProvider = syncAnalyticsIDUseCaseProvider;
    this.ensureFirebaseAccountProvider = ensureFirebaseAccountProvider;
    this.userIdReporterProvider = userIdReporterProvider;
    this.forcedUpdateUseCaseProvider = forcedUpdateUseCaseProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  public static SplashActivityViewModelFactory create(Module module,
      Provider<AuthSessionImpl> authSessionProvider,
      Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider,
      Provider<EnsureFirebaseAccountUseCase> ensureFirebaseAccountProvider,
      Provider<CustomerUserIdReporter> userIdReporterProvider,
      Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    // The seven providers all have different types, so passing them in a different order fails to
    // compile.
    return new SplashActivityViewModelFactory(module, authSessionProvider, consentUseCaseProvider, syncAnalyticsIDUseCaseProvider, ensureFirebaseAccountProvider, userIdReporterProvider, forcedUpdateUseCaseProvider, revCatUseCaseProvider);
  }

  public static SplashActivityViewModel provideSplashActivityViewModel(Module module,
      AuthSessionImpl authSession, ConsentUseCase consentUseCase,
      SyncAnalyticsIDUseCase syncAnalyticsIDUseCase,
      EnsureFirebaseAccountUseCase ensureFirebaseAccountUseCase, CustomerUserIdReporter userIdReporter,
      ForcedUpdateUseCase forcedUpdateUseCase, RevCatUseCase revCatUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideSplashActivityViewModel(authSession, consentUseCase, syncAnalyticsIDUseCase, ensureFirebaseAccountUseCase, userIdReporter, forcedUpdateUseCase, revCatUseCase));
  }

  @Override
  public SplashActivityViewModel get() {
    // Java evaluates arguments left to right, so providers are resolved in this order. A provider
    // that throws stops construction before the module is called.
    return provideSplashActivityViewModel(module, authSessionProvider.get(), consentUseCaseProvider.get(), syncAnalyticsIDUseCaseProvider.get(), ensureFirebaseAccountProvider.get(), userIdReporterProvider.get(), forcedUpdateUseCaseProvider.get(), revCatUseCaseProvider.get());
  }
}
