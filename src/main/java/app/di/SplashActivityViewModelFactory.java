/*
 * Produces a SplashActivityViewModel from the module's provideSplashActivityViewModel method,
 * which takes six dependencies: an AuthSessionImpl, a ConsentUseCase, a SyncAnalyticsIDUseCase, a
 * CustomerUserIdReporter, a ForcedUpdateUseCase and a RevCatUseCase. The factory keeps the module
 * plus one provider per dependency, all set once at construction. Each get call resolves all six
 * providers left to right and hands the values to the static method. That method forwards them to
 * the module and rejects a null result.
 */
package app.di;

import com.core.nautical.forcedupdate.ForcedUpdateUseCase;
import com.core.nautical.login.screen.flow.splash.SplashActivityViewModel;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;

import app.auth.AuthSessionImpl;
import app.identity.CustomerUserIdReporter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import consent.ConsentUseCase;

import javax.inject.Provider;

public final class SplashActivityViewModelFactory implements Factory {
  private final Module module;

  private final Provider<AuthSessionImpl> authSessionProvider;

  private final Provider<ConsentUseCase> consentUseCaseProvider;

  private final Provider<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider;

  private final Provider<CustomerUserIdReporter> userIdReporterProvider;

  private final Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  /**
   * The parameters and fields share one fixed order, which create, the static method and get also
   * use. All six types differ, so a swapped argument is a compile error rather than a silent
   * mix-up.
   */
  public SplashActivityViewModelFactory(Module module,
      Provider<AuthSessionImpl> authSessionProvider,
      Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider,
      Provider<CustomerUserIdReporter> userIdReporterProvider,
      Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.authSessionProvider = authSessionProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
    this.syncAnalyticsIDUseCaseProvider = syncAnalyticsIDUseCaseProvider;
    this.userIdReporterProvider = userIdReporterProvider;
    this.forcedUpdateUseCaseProvider = forcedUpdateUseCaseProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  public static SplashActivityViewModelFactory create(Module module,
      Provider<AuthSessionImpl> authSessionProvider,
      Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider,
      Provider<CustomerUserIdReporter> userIdReporterProvider,
      Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    return new SplashActivityViewModelFactory(module, authSessionProvider, consentUseCaseProvider, syncAnalyticsIDUseCaseProvider, userIdReporterProvider, forcedUpdateUseCaseProvider, revCatUseCaseProvider);
  }

  /**
   * Callers that already hold all six values can use this directly; the argument order passed to
   * the module follows the parameter order here.
   */
  public static SplashActivityViewModel provideSplashActivityViewModel(Module module,
      AuthSessionImpl authSession, ConsentUseCase consentUseCase,
      SyncAnalyticsIDUseCase syncAnalyticsIDUseCase,
      CustomerUserIdReporter userIdReporter,
      ForcedUpdateUseCase forcedUpdateUseCase, RevCatUseCase revCatUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideSplashActivityViewModel(authSession, consentUseCase, syncAnalyticsIDUseCase, userIdReporter, forcedUpdateUseCase, revCatUseCase));
  }

  @Override
  public SplashActivityViewModel get() {
    // Providers are resolved in argument order, so if one throws, the providers later in the list
    // are not resolved.
    return provideSplashActivityViewModel(module, authSessionProvider.get(), consentUseCaseProvider.get(), syncAnalyticsIDUseCaseProvider.get(), userIdReporterProvider.get(), forcedUpdateUseCaseProvider.get(), revCatUseCaseProvider.get());
  }
}
