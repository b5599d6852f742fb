/*
 * Supplies a RepositoryCache keyed by GeoPoint and holding RevGeocodeResponse values, taken
 * directly from NauticalModule.provideRevGeocodeCache. No other dependencies are needed, and each
 * get() asks the module again.
 */
package app.di.providers;

import com.core.nautical.generic.RepositoryCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revgeo.model.RevGeocodeResponse;
import app.support.GeoPoint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RevGeocodeCacheFactory implements Factory {
  private final NauticalModule module;

  public RevGeocodeCacheFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public RepositoryCache<GeoPoint, RevGeocodeResponse> get() {
    return provideRevGeocodeCache(module);
  }

  public static RevGeocodeCacheFactory create(NauticalModule module) {
    return new RevGeocodeCacheFactory(module);
  }

  public static RepositoryCache<GeoPoint, RevGeocodeResponse> provideRevGeocodeCache(
      NauticalModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // always get a cache object.
    return Preconditions.checkNotNullFromProvides(module.provideRevGeocodeCache());
  }
}
