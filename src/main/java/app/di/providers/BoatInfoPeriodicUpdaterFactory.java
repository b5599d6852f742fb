/*
 * Builds a BoatInfoPeriodicUpdater from four dependencies taken from their providers: preferences,
 * an AisInteractor, a ShareLocationStore and a NauticalLocationProvider. These are passed to
 * NauticalModule.provideBoatInfoPeriodicUpdater. The constructor and the static create method only
 * store the providers. The work happens in get(), which delegates to the static provide method, so
 * code that already holds resolved instances can call that method directly.
 */
package app.di.providers;

import com.core.nautical.ais.viewmodel.BoatInfoPeriodicUpdater;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;

import sharelocation.ShareLocationStore;

import app.ais2.AisInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoatInfoPeriodicUpdaterFactory implements Factory<BoatInfoPeriodicUpdater> {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferences;

  private final Provider<AisInteractor> authProvider;

  private final Provider<ShareLocationStore> statsProvider;

  private final Provider<NauticalLocationProvider> locationProvider;

  public BoatInfoPeriodicUpdaterFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferences, Provider<AisInteractor> authProvider,
      Provider<ShareLocationStore> statsProvider,
      Provider<NauticalLocationProvider> locationProvider) {
    this.module = module;
    this.preferences = preferences;
    this.authProvider = authProvider;
    this.statsProvider = statsProvider;
    this.locationProvider = locationProvider;
  }

  public static BoatInfoPeriodicUpdaterFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferences, Provider<AisInteractor> authProvider,
      Provider<ShareLocationStore> statsProvider,
      Provider<NauticalLocationProvider> locationProvider) {
    return new BoatInfoPeriodicUpdaterFactory(module, preferences, authProvider, statsProvider, locationProvider);
  }

  /**
   * Argument order must match the module method: preferences, AisInteractor, ShareLocationStore,
   * location provider. A null return from the module raises NullPointerException instead of
   * reaching callers.
   */
  public static BoatInfoPeriodicUpdater provideBoatInfoPeriodicUpdater(NauticalModule instance,
      KotlinNauticalPreferences preferences, AisInteractor authProvider,
      ShareLocationStore statsProvider, NauticalLocationProvider locationProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBoatInfoPeriodicUpdater(preferences, authProvider, statsProvider, locationProvider));
  }

  @Override
  public BoatInfoPeriodicUpdater get() {
    // The four providers are resolved left to right, once per call, before the module runs; no
    // instance is kept between calls.
    return provideBoatInfoPeriodicUpdater(module, preferences.get(), authProvider.get(), statsProvider.get(), locationProvider.get());
  }
}
