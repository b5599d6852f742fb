/*
 * Produces a ResetPasswordViewModel from the module's provideResetPasswordViewModel method, given
 * an AnalyticsTracker taken from its provider on each get call. Construction does nothing beyond
 * storing the module and the provider.
 */
package app.di;

import com.core.nautical.login.screen.flow.login.ResetPasswordViewModel;

import app.ui.action.AnalyticsTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModelFactory implements Factory {
  private final Module module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public ResetPasswordViewModelFactory(Module module,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static ResetPasswordViewModelFactory create(Module module,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ResetPasswordViewModelFactory(module, analyticsProvider);
  }

  /**
   * Usable without a factory instance when the tracker is already at hand; a null from the module
   * throws instead of being returned.
   */
  public static ResetPasswordViewModel provideResetPasswordViewModel(Module module,
      AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideResetPasswordViewModel(analytics));
  }

  @Override
  public ResetPasswordViewModel get() {
    return provideResetPasswordViewModel(module, analyticsProvider.get());
  }
}
