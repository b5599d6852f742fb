/*
 * Fills the analytics tracker and view-model factory fields of a fuel-price update fragment from
 * two providers supplied at construction. injectMembers asks each provider for a value on every
 * call and assigns it directly. The static inject methods each do one assignment, for callers that
 * already hold the values.
 */
package com.core.nautical.gasstation.update;

import com.core.nautical.mvp.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.ui.action.AnalyticsTracker;

public final class UpdateFuelPriceFragment_MembersInjector implements MembersInjector<UpdateFuelPriceFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelFactory<UpdatePriceViewModel>> viewModelFactoryProvider;

  public UpdateFuelPriceFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelFactory<UpdatePriceViewModel>> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateFuelPriceFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelFactory<UpdatePriceViewModel>> viewModelFactoryProvider) {
    return new UpdateFuelPriceFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateFuelPriceFragment instance) {
    // Assigned by field access, so the fragment's fields must be visible within this package; each
    // provider's get runs once per injection.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(UpdateFuelPriceFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(UpdateFuelPriceFragment instance,
      ViewModelFactory<UpdatePriceViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
