package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import poi.PoiRepository;
import remoteconfig.RemoteConfigSource;
import app.firebase.RouteSettings;

/**
 * Returns a PoiRepository, built by the module's providePoiRepository from RemoteConfigSource and
 * RouteSettings.
 */
public final class OceanActionFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<RemoteConfigSource> remoteConfigSourceProvider;

  private final a_2<RouteSettings> routeSettingsProvider;

  public OceanActionFactory(NauticalModule module,
      a_2<RemoteConfigSource> remoteConfigSourceProvider,
      a_2<RouteSettings> routeSettingsProvider) {
    this.module = module;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.routeSettingsProvider = routeSettingsProvider;
  }

  /**
   * Remote config is resolved before route settings on each call. The factory stores neither
   * value.
   */
  @Override
  public PoiRepository get() {
    return provideOceanAction(module, remoteConfigSourceProvider.get(), routeSettingsProvider.get());
  }

  public static OceanActionFactory create(NauticalModule module,
      a_2<RemoteConfigSource> remoteConfigSourceProvider,
      a_2<RouteSettings> routeSettingsProvider) {
    return new OceanActionFactory(module, remoteConfigSourceProvider, routeSettingsProvider);
  }

  public static PoiRepository provideOceanAction(NauticalModule instance,
      RemoteConfigSource remoteConfigSource, RouteSettings routeSettings) {
    return b_2.b(instance.providePoiRepository(remoteConfigSource, routeSettings));
  }
}
