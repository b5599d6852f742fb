package app.di;

import com.core.nautical.login.screen.flow.login.SignUpViewModel;

import analytics.AnalyticsTracker;

import fl.b_2;
import fl.c_2;

import om.a_2;

/**
 * Each get() fetches the tracker from its provider and asks the module for a new SignUpViewModel;
 * nothing is cached.
 */
public final class SignUpViewModelFactory implements c_2 {
  private final Module module;

  private final a_2<AnalyticsTracker> analyticsProvider;

  public SignUpViewModelFactory(Module module, a_2<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static SignUpViewModelFactory create(Module module,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new SignUpViewModelFactory(module, analyticsProvider);
  }

  public static SignUpViewModel provideSignUpViewModel(Module module, AnalyticsTracker analytics) {
    return b_2.b(module.provideSignUpViewModel(analytics));
  }

  @Override
  public SignUpViewModel get() {
    return provideSignUpViewModel(module, analyticsProvider.get());
  }
}
