/*
 * Supplies a PoiRepository, built by the NauticalModule's providePoiRepository from a
 * RemoteConfigSource and RouteSettings. get() resolves both Providers on every call, remote config
 * first. It then hands them to provideOceanAction, which passes them through unchanged and rejects
 * a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import poi.PoiRepository;
import config.RemoteConfigSource;
import app.firebase.RouteSettings;

public final class OceanActionFactory implements Factory {
  private final NauticalModule module;

  private final Provider<RemoteConfigSource> remoteConfigSourceProvider;

  private final Provider<RouteSettings> routeSettingsProvider;

  public OceanActionFactory(NauticalModule module,
      Provider<RemoteConfigSource> remoteConfigSourceProvider,
      Provider<RouteSettings> routeSettingsProvider) {
    this.module = module;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.routeSettingsProvider = routeSettingsProvider;
  }

  @Override
  public PoiRepository get() {
    return provideOceanAction(module, remoteConfigSourceProvider.get(), routeSettingsProvider.get());
  }

  public static OceanActionFactory create(NauticalModule module,
      Provider<RemoteConfigSource> remoteConfigSourceProvider,
      Provider<RouteSettings> routeSettingsProvider) {
    return new OceanActionFactory(module, remoteConfigSourceProvider, routeSettingsProvider);
  }

  /**
   * Returns whatever providePoiRepository builds. The module receives both arguments in the order
   * they arrive here, and a null result throws NullPointerException.
   */
  public static PoiRepository provideOceanAction(NauticalModule instance,
      RemoteConfigSource remoteConfigSource, RouteSettings routeSettings) {
    return Preconditions.checkNotNullFromProvides(instance.providePoiRepository(remoteConfigSource, routeSettings));
  }
}
