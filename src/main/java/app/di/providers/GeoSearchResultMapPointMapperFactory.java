package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.view.GeoSearchResultModelToMapPointMapper;

public final class GeoSearchResultMapPointMapperFactory implements fl.c_2 {
  /**
   * This class holds no fields, so the caller must pass the module. The mapper comes from
   * provideGeoSearchResultModelMapper.
   */
  public static GeoSearchResultModelToMapPointMapper provideGeoSearchResultMapPointMapper(
      NauticalModule instance) {
    return fl.b_2.b(instance.provideGeoSearchResultModelMapper());
  }

  // No instance provider; only the static method is used.
  @Override
  public GeoSearchResultModelToMapPointMapper get() {
    return null;
  }
}
