/*
 * Fills five fields of a GeoSearchBarFragment from providers held since construction: a view-model
 * factory, a mapper from search results to map points, an event bus, an action listener stored as
 * analytics, and a location provider. injectMembers takes one value from each provider per call,
 * in that order, and assigns it straight to the fragment's field. Those fields must therefore be
 * reachable from this package. Each static inject method can also set one field by itself.
 */
package com.core.nautical.search.view;

import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.ViewModelFactory;

import dagger.MembersInjector;

import app.support.EventBus;

import javax.inject.Provider;

import app.ui.action.ActionListener;

public final class GeoSearchBarFragment_MembersInjector implements MembersInjector<GeoSearchBarFragment> {
  private final Provider<ViewModelFactory<GeoSearchBarViewModel>> viewModelFactoryProvider;

  private final Provider<GeoSearchResultModelToMapPointMapper> geoSearchResultModelToMapPointMapperProvider;

  private final Provider<EventBus> iBusProvider;

  private final Provider<ActionListener> analyticsProvider;

  private final Provider<NauticalLocationProvider> locationProvider;

  public GeoSearchBarFragment_MembersInjector(
      Provider<ViewModelFactory<GeoSearchBarViewModel>> viewModelFactoryProvider,
      Provider<GeoSearchResultModelToMapPointMapper> geoSearchResultModelToMapPointMapperProvider,
      Provider<EventBus> iBusProvider, Provider<ActionListener> analyticsProvider,
      Provider<NauticalLocationProvider> locationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.geoSearchResultModelToMapPointMapperProvider = geoSearchResultModelToMapPointMapperProvider;
    this.iBusProvider = iBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationProvider = locationProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<GeoSearchBarFragment> create(
      Provider<ViewModelFactory<GeoSearchBarViewModel>> viewModelFactoryProvider,
      Provider<GeoSearchResultModelToMapPointMapper> geoSearchResultModelToMapPointMapperProvider,
      Provider<EventBus> iBusProvider, Provider<ActionListener> analyticsProvider,
      Provider<NauticalLocationProvider> locationProvider) {
    return new GeoSearchBarFragment_MembersInjector(viewModelFactoryProvider, geoSearchResultModelToMapPointMapperProvider, iBusProvider, analyticsProvider, locationProvider);
  }

  @Override
  public void injectMembers(GeoSearchBarFragment instance) {
    // A provider is asked for a value on every injectMembers call. Whether the fragment gets a new
    // object or a shared one depends on how that Provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGeoSearchResultModelToMapPointMapper(instance, geoSearchResultModelToMapPointMapperProvider.get());
    injectIBus(instance, iBusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectViewModelFactory(GeoSearchBarFragment instance,
      ViewModelFactory<GeoSearchBarViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGeoSearchResultModelToMapPointMapper(GeoSearchBarFragment instance,
      GeoSearchResultModelToMapPointMapper geoSearchResultModelToMapPointMapper) {
    instance.geoSearchResultModelToMapPointMapper = geoSearchResultModelToMapPointMapper;
  }

  /**
   * The field name iBus is used as it stands on the fragment.
   */
  public static void injectIBus(GeoSearchBarFragment instance, EventBus iBus) {
    instance.iBus = iBus;
  }

  /**
   * The ActionListener is stored in the fragment's analytics field, so the two names differ on
   * purpose.
   */
  public static void injectAnalytics(GeoSearchBarFragment instance, ActionListener analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocationProvider(GeoSearchBarFragment instance,
      NauticalLocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
