/*
 * Sets dependencies on a MapActivity by writing each given object straight into one of its fields,
 * with one static method per field. Nothing is checked or returned: each method stores its
 * argument as is, null included, and a second call overwrites the first. The methods share no
 * state and need no call order among themselves. They only need the target fields to be reachable
 * from this same-package class, so those fields cannot be private. Four methods hand over
 * view-model factories rather than view models, which leaves creating those view models to the
 * activity.
 */
package com.core.nautical.activity;

import app.auth.AuthSession;
import app.auth.ErrorMessageBuilder;
import app.ui.action.ActionListener;
import app.user.UserIdProvider;

import com.core.nautical.ais.viewmodel.BoatInfoPeriodicUpdater;
import com.core.nautical.analytics.AnalyticsUserPropertyChangedListener;
import com.core.nautical.location.repository.ShareLocationRepository;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.map.viewmodel.MapboxMapViewModel;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.offlinemap.mapbox.usecase.OutdatedOfflineMapsUseCase;
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel;
import com.core.nautical.plotter.active.ActivePlotterUseCase;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.review.ReviewViewModel;
import com.core.nautical.weather.viewmodel.WindOverlayViewModel;

import config.RemoteConfigSource;
import repository.NauticalServiceRepository;

/**
 * Final with only static methods, so it is used without an instance and keeps no state of its own.
 */
public final class MapActivityInjector {
  /**
   * Like every method here, this is one plain field write by name, so renaming a target field in
   * MapActivity or making it private breaks the matching method.
   */
  public static void injectActivePlotter(MapActivity instance,
      ActivePlotterUseCase activePlotter) {
    instance.activePlotterUseCase = activePlotter;
  }

  public static void injectBoatInfoUpdater(MapActivity instance,
      BoatInfoPeriodicUpdater boatInfoUpdater) {
    instance.boatInfoUpdater = boatInfoUpdater;
  }

  public static void injectLocationProvider(MapActivity instance,
      NauticalLocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  /**
   * The ActionListener is stored in the activity's analytics field.
   */
  public static void injectAppState(MapActivity instance, ActionListener appState) {
    instance.analytics = appState;
  }

  /**
   * The ErrorMessageBuilder is stored in the errorMessageMapper field.
   */
  public static void injectPreferences(MapActivity instance, ErrorMessageBuilder preferences) {
    instance.errorMessageMapper = preferences;
  }

  /**
   * The AuthSession is stored in the signInManager field.
   */
  public static void injectDialogHelper(MapActivity instance, AuthSession dialogHelper) {
    instance.signInManager = dialogHelper;
  }

  /**
   * The RemoteConfigSource is stored in the featureFlags field.
   */
  public static void injectCoordinator(MapActivity instance, RemoteConfigSource coordinator) {
    instance.featureFlags = coordinator;
  }

  public static void injectShareLocationRepository(MapActivity instance,
      ShareLocationRepository shareLocationRepository) {
    instance.shareLocationRepository = shareLocationRepository;
  }

  public static void injectAnalyticsListener(MapActivity instance,
      AnalyticsUserPropertyChangedListener analyticsListener) {
    instance.analyticsListener = analyticsListener;
  }

  /**
   * The UserIdProvider is stored in the timeProvider field.
   */
  public static void injectTrackingHelper(MapActivity instance, UserIdProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectMapViewModelProvider(MapActivity instance,
      ViewModelFactory<MapboxMapViewModel> mapboxMapViewModelFactory) {
    instance.mapboxMapViewModelFactory = mapboxMapViewModelFactory;
  }

  public static void injectOutdatedOfflineMapsUseCase(MapActivity instance,
      OutdatedOfflineMapsUseCase outdatedOfflineMapsUseCase) {
    instance.outdatedOfflineMapsUseCase = outdatedOfflineMapsUseCase;
  }

  public static void injectMapOverlayViewModelProvider(MapActivity instance,
      ViewModelFactory<MapOverlayViewModel> mapOverlayViewModelFactory) {
    instance.mapOverlayViewModelFactory = mapOverlayViewModelFactory;
  }

  /**
   * The NauticalServiceRepository is stored in the intentHelper field.
   */
  public static void injectSessionHelper(MapActivity instance, NauticalServiceRepository intentHelper) {
    instance.intentHelper = intentHelper;
  }

  public static void injectRevCatUseCase(MapActivity instance, RevCatUseCase revCatUseCase) {
    instance.revCatUseCase = revCatUseCase;
  }

  public static void injectReviewViewModelProvider(MapActivity instance,
      ViewModelFactory<ReviewViewModel> reviewViewModelFactory) {
    instance.reviewViewModelFactory = reviewViewModelFactory;
  }

  public static void injectWindOverlayViewModelProvider(MapActivity instance,
      ViewModelFactory<WindOverlayViewModel> windOverlayViewModelFactory) {
    instance.windOverlayViewModelFactory = windOverlayViewModelFactory;
  }
}
