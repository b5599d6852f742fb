package app.di.providers;

import com.core.nautical.autorouting.repository.AutoRouteRepository;
import com.core.nautical.autorouting.rest.AutoRoutingService;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import mapconfig.MapPreferences;

/**
 * Supplies AutoRouteRepository from preferences, MapPreferences and the AutoRoutingService.
 */
public final class AutoRouteRepositoryFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<KotlinNauticalPreferences> preferences;

  /**
   * Holds the MapPreferences provider, passed second to provideAutoRouteRepository.
   */
  private final om.a_2<MapPreferences> autoRouteConfig;

  private final om.a_2<AutoRoutingService> autoRoutingService;

  public AutoRouteRepositoryFactory(NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferences, om.a_2<MapPreferences> autoRouteConfig,
      om.a_2<AutoRoutingService> autoRoutingService) {
    this.module = module;
    this.preferences = preferences;
    this.autoRouteConfig = autoRouteConfig;
    this.autoRoutingService = autoRoutingService;
  }

  public static AutoRouteRepositoryFactory create(NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferences, om.a_2<MapPreferences> autoRouteConfig,
      om.a_2<AutoRoutingService> autoRoutingService) {
    return new AutoRouteRepositoryFactory(module, preferences, autoRouteConfig, autoRoutingService);
  }

  public static AutoRouteRepository provideAutoRouteRepository(NauticalModule instance,
      KotlinNauticalPreferences preferences, MapPreferences autoRouteConfig,
      AutoRoutingService autoRoutingService) {
    return fl.b_2.b(instance.provideAutoRouteRepository(preferences, autoRouteConfig, autoRoutingService));
  }

  @Override
  public AutoRouteRepository get() {
    return provideAutoRouteRepository(module, preferences.get(), autoRouteConfig.get(), autoRoutingService.get());
  }
}
