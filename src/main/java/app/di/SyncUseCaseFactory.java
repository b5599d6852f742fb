/*
 * Produces a LoginStartViewModel by resolving an AnalyticsTracker on each get call and passing it
 * to the module's provideSyncUseCase method. The result is checked against null before it is
 * returned.
 */
package app.di;

import login.LoginStartViewModel;

import app.ui.action.AnalyticsTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUseCaseFactory implements Factory {
  private final Module module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public SyncUseCaseFactory(Module module, Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static SyncUseCaseFactory create(Module module,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new SyncUseCaseFactory(module, analyticsProvider);
  }

  /**
   * Static form for callers that already hold the tracker.
   */
  public static LoginStartViewModel provideSyncUseCase(Module module, AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideSyncUseCase(analytics));
  }

  @Override
  public LoginStartViewModel get() {
    return provideSyncUseCase(module, analyticsProvider.get());
  }
}
