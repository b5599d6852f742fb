/*
 * Produces an OnboardingViewModel from the module's provideRevCatViewModel method using three
 * dependencies: an AnalyticsTracker, a RevCatUseCase and KotlinNauticalPreferences. The
 * constructor and create keep the module and one provider per dependency without resolving any of
 * them. Each get call resolves all three providers and passes the values to the static method,
 * which callers can also use directly.
 */
package app.di;

import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;

import app.ui.action.AnalyticsTracker;

import app.injection.OnboardingViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevCatViewModelFactory implements Factory {
  private final Module module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  /**
   * The parameter order matches create and the static method. Because the three provider types
   * differ, swapping two of them fails to compile rather than silently mixing them up.
   */
  public RevCatViewModelFactory(Module module, Provider<AnalyticsTracker> analyticsProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static RevCatViewModelFactory create(Module module,
      Provider<AnalyticsTracker> analyticsProvider, Provider<RevCatUseCase> revCatUseCaseProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new RevCatViewModelFactory(module, analyticsProvider, revCatUseCaseProvider, preferencesProvider);
  }

  public static OnboardingViewModel provideRevCatViewModel(Module module, AnalyticsTracker analytics,
      RevCatUseCase rcuc, KotlinNauticalPreferences preferences) {
    // Arguments go in the order analytics, RevCatUseCase, preferences. The module's result passes
    // through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideRevCatViewModel(analytics, rcuc, preferences));
  }

  @Override
  public OnboardingViewModel get() {
    return provideRevCatViewModel(module, analyticsProvider.get(), revCatUseCaseProvider.get(), preferencesProvider.get());
  }
}
