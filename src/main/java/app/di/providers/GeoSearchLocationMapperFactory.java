/*
 * Supplies the GeoSearchLocationToGeoSearchResultMapper, taken from NauticalModule's
 * provideGeoSearchResultMapper with no other dependencies.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.usecase.GeoSearchLocationToGeoSearchResultMapper;

public final class GeoSearchLocationMapperFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public GeoSearchLocationMapperFactory(NauticalModule module) {
    this.module = module;
  }

  public static GeoSearchLocationMapperFactory create(NauticalModule module) {
    return new GeoSearchLocationMapperFactory(module);
  }

  public static GeoSearchLocationToGeoSearchResultMapper provideGeoSearchLocationMapper(
      NauticalModule instance) {
    // The module method called here is provideGeoSearchResultMapper, so renaming it in the module
    // means changing this line too; a null result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeoSearchResultMapper());
  }

  @Override
  public GeoSearchLocationToGeoSearchResultMapper get() {
    return provideGeoSearchLocationMapper(module);
  }
}
