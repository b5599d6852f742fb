/*
 * Assembles an AutoRouteRepository from three dependencies: the preferences, the MapPreferences
 * held as autoRouteConfig, and the AutoRoutingService. The constructor or create() stores one
 * provider for each of them. get() resolves all three and passes them, in that order, to
 * NauticalModule's provideAutoRouteRepository. The static method makes the same call with values
 * the caller already holds.
 */
package app.di.providers;

import com.core.nautical.autorouting.repository.AutoRouteRepository;
import com.core.nautical.autorouting.rest.AutoRoutingService;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import prefs.MapPreferences;

public final class AutoRouteRepositoryFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferences;

  /**
   * autoRouteConfig supplies the MapPreferences, which is the second module argument.
   */
  private final javax.inject.Provider<MapPreferences> autoRouteConfig;

  private final javax.inject.Provider<AutoRoutingService> autoRoutingService;

  public AutoRouteRepositoryFactory(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences, javax.inject.Provider<MapPreferences> autoRouteConfig,
      javax.inject.Provider<AutoRoutingService> autoRoutingService) {
    this.module = module;
    this.preferences = preferences;
    this.autoRouteConfig = autoRouteConfig;
    this.autoRoutingService = autoRoutingService;
  }

  public static AutoRouteRepositoryFactory create(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences, javax.inject.Provider<MapPreferences> autoRouteConfig,
      javax.inject.Provider<AutoRoutingService> autoRoutingService) {
    return new AutoRouteRepositoryFactory(module, preferences, autoRouteConfig, autoRoutingService);
  }

  public static AutoRouteRepository provideAutoRouteRepository(NauticalModule instance,
      KotlinNauticalPreferences preferences, MapPreferences autoRouteConfig,
      AutoRoutingService autoRoutingService) {
    // Arguments reach the module in the same order as this method's parameters, and
    // checkNotNullFromProvides then throws on a null result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAutoRouteRepository(preferences, autoRouteConfig, autoRoutingService));
  }

  @Override
  public AutoRouteRepository get() {
    // Java evaluates these provider calls left to right, so if one throws, the later providers and
    // the module method are not called.
    return provideAutoRouteRepository(module, preferences.get(), autoRouteConfig.get(), autoRoutingService.get());
  }
}
