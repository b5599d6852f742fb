/*
 * Offers only a static way to get the GeoSearchResultModelToMapPointMapper: the caller passes the
 * NauticalModule, and the result of provideGeoSearchResultModelMapper is checked for null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.view.GeoSearchResultModelToMapPointMapper;

public final class GeoSearchResultMapPointMapperFactory implements dagger.internal.Factory {
  public static GeoSearchResultModelToMapPointMapper provideGeoSearchResultMapPointMapper(
      NauticalModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeoSearchResultModelMapper());
  }

  // No instance provider; only the static method is used.
  @Override
  public GeoSearchResultModelToMapPointMapper get() {
    return null;
  }
}
