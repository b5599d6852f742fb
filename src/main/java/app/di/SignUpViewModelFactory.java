/*
 * Produces a SignUpViewModel by resolving an AnalyticsTracker from its provider on each get call
 * and passing it to the module's provideSignUpViewModel method.
 */
package app.di;

import com.core.nautical.login.screen.flow.login.SignUpViewModel;

import app.ui.action.AnalyticsTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModelFactory implements Factory {
  private final Module module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores references; the provider is not touched until get is called.
   */
  public SignUpViewModelFactory(Module module, Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static SignUpViewModelFactory create(Module module,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new SignUpViewModelFactory(module, analyticsProvider);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, so null never reaches the caller;
   * the call throws instead.
   */
  public static SignUpViewModel provideSignUpViewModel(Module module, AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideSignUpViewModel(analytics));
  }

  @Override
  public SignUpViewModel get() {
    return provideSignUpViewModel(module, analyticsProvider.get());
  }
}
