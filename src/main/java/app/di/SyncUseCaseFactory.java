package app.di;

import app.login.flow.SyncUseCase;

import analytics.AnalyticsTracker;

import fl.b_2;
import fl.c_2;

import om.a_2;

/**
 * Each get() fetches the tracker from its provider and asks the module for a SyncUseCase; nothing
 * is cached here.
 */
public final class SyncUseCaseFactory implements c_2 {
  private final Module module;

  private final a_2<AnalyticsTracker> analyticsProvider;

  public SyncUseCaseFactory(Module module, a_2<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static SyncUseCaseFactory create(Module module,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new SyncUseCaseFactory(module, analyticsProvider);
  }

  public static SyncUseCase provideSyncUseCase(Module module, AnalyticsTracker analytics) {
    return b_2.b(module.provideSyncUseCase(analytics));
  }

  @Override
  public SyncUseCase get() {
    return provideSyncUseCase(module, analyticsProvider.get());
  }
}
