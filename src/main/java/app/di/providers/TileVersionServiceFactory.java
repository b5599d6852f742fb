/*
 * Provides a TileVersionService straight from NauticalModule.provideTileVersionService. The module
 * is the only state, so get() and the static method behave the same, and both throw
 * NullPointerException if the module returns null.
 */
package app.di.providers;

import com.core.nautical.map.tileversion.service.TileVersionService;
import com.core.nautical.mvp.di.NauticalModule;

public final class TileVersionServiceFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public TileVersionServiceFactory(NauticalModule module) {
    this.module = module;
  }

  public static TileVersionServiceFactory create(NauticalModule module) {
    return new TileVersionServiceFactory(module);
  }

  public static TileVersionService provideTileVersionService(NauticalModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTileVersionService());
  }

  @Override
  public TileVersionService get() {
    return provideTileVersionService(module);
  }
}
