package app.di;

import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;

import analytics.AnalyticsTracker;

import app.injection.OnboardingViewModel;

import fl.b_2;
import fl.c_2;

import om.a_2;

/**
 * Resolves three providers on every get() and has the module build an OnboardingViewModel from
 * them.
 */
public final class RevCatViewModelFactory implements c_2 {
  private final Module module;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<RevCatUseCase> revCatUseCaseProvider;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  public RevCatViewModelFactory(Module module, a_2<AnalyticsTracker> analyticsProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static RevCatViewModelFactory create(Module module,
      a_2<AnalyticsTracker> analyticsProvider, a_2<RevCatUseCase> revCatUseCaseProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    return new RevCatViewModelFactory(module, analyticsProvider, revCatUseCaseProvider, preferencesProvider);
  }

  public static OnboardingViewModel provideRevCatViewModel(Module module, AnalyticsTracker analytics,
      RevCatUseCase rcuc, KotlinNauticalPreferences preferences) {
    // Arguments go in the order analytics, RevCatUseCase, preferences. The module's result passes
    // through b_2.b before it is returned.
    return b_2.b(module.provideRevCatViewModel(analytics, rcuc, preferences));
  }

  @Override
  public OnboardingViewModel get() {
    return provideRevCatViewModel(module, analyticsProvider.get(), revCatUseCaseProvider.get(), preferencesProvider.get());
  }
}
