package app.di;

import com.core.nautical.login.screen.flow.login.LoginWithEmailViewModel;

import analytics.AnalyticsTracker;

import fl.b_2;
import fl.c_2;

import om.a_2;

/**
 * Each get() fetches the tracker from its provider and asks the module for a new
 * LoginWithEmailViewModel; nothing is cached.
 */
public final class LoginWithEmailViewModelFactory implements c_2 {
  private final Module module;

  private final a_2<AnalyticsTracker> analyticsProvider;

  public LoginWithEmailViewModelFactory(Module module,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static LoginWithEmailViewModelFactory create(Module module,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new LoginWithEmailViewModelFactory(module, analyticsProvider);
  }

  public static LoginWithEmailViewModel provideLoginWithEmailViewModel(Module module,
      AnalyticsTracker analytics) {
    return b_2.b(module.provideLoginWithEmailViewModel(analytics));
  }

  @Override
  public LoginWithEmailViewModel get() {
    return provideLoginWithEmailViewModel(module, analyticsProvider.get());
  }
}
