package app.di;

import com.core.nautical.login.screen.flow.login.ResetPasswordViewModel;

import analytics.AnalyticsTracker;

import fl.b_2;
import fl.c_2;

import om.a_2;

/**
 * Each get() fetches the tracker from its provider and asks the module for a new
 * ResetPasswordViewModel; nothing is cached.
 */
public final class ResetPasswordViewModelFactory implements c_2 {
  private final Module module;

  private final a_2<AnalyticsTracker> analyticsProvider;

  public ResetPasswordViewModelFactory(Module module,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static ResetPasswordViewModelFactory create(Module module,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new ResetPasswordViewModelFactory(module, analyticsProvider);
  }

  public static ResetPasswordViewModel provideResetPasswordViewModel(Module module,
      AnalyticsTracker analytics) {
    return b_2.b(module.provideResetPasswordViewModel(analytics));
  }

  @Override
  public ResetPasswordViewModel get() {
    return provideResetPasswordViewModel(module, analyticsProvider.get());
  }
}
