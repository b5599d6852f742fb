/*
 * Builds an AnchorGuardViewModel for Dagger by passing six dependencies to
 * NauticalModule.provideAnchorGuardViewModel. The constructor and create only store the module and
 * one Provider per dependency. Each get() pulls a value from every Provider, in parameter order,
 * and routes them through the static provide method, which rejects a null result. The factory
 * keeps no built view model, so every get() calls the module again.
 */
package app.di.providers;

import app.ui.action.ActionListener;
import com.core.nautical.anchorguard.AnchorGuardViewModel;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.map.repository.AnchorGuardCircleRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import anchorguard.WeatherProvider;
import app.map.viewport.MapViewModelStateRepo;

public final class AnchorGuardViewModelFactory implements Factory<AnchorGuardViewModel> {
  private final NauticalModule module;

  /**
   * Supplies the ActionListener that the module receives as its tracker argument.
   */
  private final Provider<ActionListener> analyticsTrackerProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  /**
   * Supplies the MapViewModelStateRepo that the module receives as the anchorGuardPlotter
   * argument.
   */
  private final Provider<MapViewModelStateRepo> anchorGuardPlotterProvider;

  private final Provider<AnchorGuardCircleRepository> anchorGuardCircleRepository;

  /**
   * Supplies the WeatherProvider that the module receives as the anchorGuardSettings argument.
   */
  private final Provider<WeatherProvider> anchorGuardSettingsProvider;

  private final Provider<NauticalLocationProvider> locationProviderProvider;

  public AnchorGuardViewModelFactory(NauticalModule module,
      Provider<ActionListener> analyticsTrackerProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapViewModelStateRepo> anchorGuardPlotterProvider,
      Provider<AnchorGuardCircleRepository> anchorGuardCircleRepository,
      Provider<WeatherProvider> anchorGuardSettingsProvider,
      Provider<NauticalLocationProvider> locationProviderProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.anchorGuardPlotterProvider = anchorGuardPlotterProvider;
    this.anchorGuardCircleRepository = anchorGuardCircleRepository;
    this.anchorGuardSettingsProvider = anchorGuardSettingsProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public AnchorGuardViewModel get() {
    // The Provider.get() calls run left to right before the module is reached. If any of them
    // throws, the module method is never called and no view model is built.
    return provideAnchorGuardViewModel(module, analyticsTrackerProvider.get(), preferencesProvider.get(), anchorGuardPlotterProvider.get(), anchorGuardCircleRepository.get(), anchorGuardSettingsProvider.get(), locationProviderProvider.get());
  }

  /**
   * Does the same as the constructor. It wraps the providers without reading them, so no
   * dependency is resolved until get() runs.
   */
  public static AnchorGuardViewModelFactory create(NauticalModule module,
      Provider<ActionListener> analyticsTrackerProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapViewModelStateRepo> anchorGuardPlotterProvider,
      Provider<AnchorGuardCircleRepository> anchorGuardCircleRepository,
      Provider<WeatherProvider> anchorGuardSettingsProvider,
      Provider<NauticalLocationProvider> locationProviderProvider) {
    return new AnchorGuardViewModelFactory(module, analyticsTrackerProvider, preferencesProvider, anchorGuardPlotterProvider, anchorGuardCircleRepository, anchorGuardSettingsProvider, locationProviderProvider);
  }

  public static AnchorGuardViewModel provideAnchorGuardViewModel(NauticalModule instance,
      ActionListener tracker, KotlinNauticalPreferences preferences,
      MapViewModelStateRepo anchorGuardPlotter,
      AnchorGuardCircleRepository anchorGuardCircleRepository,
      WeatherProvider anchorGuardSettings, NauticalLocationProvider locationProvider) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws
    // NullPointerException if that value is null. A null AnchorGuardViewModel therefore never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAnchorGuardViewModel(tracker, preferences, anchorGuardPlotter, anchorGuardCircleRepository, anchorGuardSettings, locationProvider));
  }
}
