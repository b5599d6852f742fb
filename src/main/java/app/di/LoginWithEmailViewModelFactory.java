/*
 * Produces a LoginWithEmailViewModel by passing an AnalyticsTracker from its provider to the
 * module's provideLoginWithEmailViewModel method. The constructor and create only store the module
 * and the provider, and the tracker is fetched on each get call.
 */
package app.di;

import com.core.nautical.login.screen.flow.login.LoginWithEmailViewModel;

import app.ui.action.AnalyticsTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithEmailViewModelFactory implements Factory {
  private final Module module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public LoginWithEmailViewModelFactory(Module module,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static LoginWithEmailViewModelFactory create(Module module,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new LoginWithEmailViewModelFactory(module, analyticsProvider);
  }

  /**
   * A static entry point for callers that already hold a tracker; a null result from the module
   * throws rather than being returned.
   */
  public static LoginWithEmailViewModel provideLoginWithEmailViewModel(Module module,
      AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideLoginWithEmailViewModel(analytics));
  }

  @Override
  public LoginWithEmailViewModel get() {
    return provideLoginWithEmailViewModel(module, analyticsProvider.get());
  }
}
