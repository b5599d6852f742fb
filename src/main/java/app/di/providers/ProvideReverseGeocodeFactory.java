/*
 * Wraps the module's provideReverseGeocode. The module, the IRevGeoCode provider and the cache
 * provider are kept from construction. get() resolves both providers in that order before handing
 * them over and rejecting a null repository.
 */
package app.di.providers;

import com.core.nautical.generic.RepositoryCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revgeo.model.RevGeocodeResponse;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.support.GeoPoint;
import com.core.nautical.revgeo.rest.IRevGeoCode;
import db.RevGeocodeRepository;
import javax.inject.Provider;

/**
 * Supplies the RevGeocodeRepository from a IRevGeoCode and a RepositoryCache keyed by GeoPoint with
 * RevGeocodeResponse values.
 */
public final class ProvideReverseGeocodeFactory implements Factory {
    private final NauticalModule module;
    private final Provider<IRevGeoCode> geocodeApi;
    /**
     * Provider is invariant in its type argument, so only a binding of exactly
     * RepositoryCache<GeoPoint, RevGeocodeResponse> fits here, not one with other key or value
     * types.
     */
    private final Provider<RepositoryCache<GeoPoint, RevGeocodeResponse>> geocodeCache;

    public ProvideReverseGeocodeFactory(NauticalModule module,
                                        Provider<IRevGeoCode> geocodeApi,
                                        Provider<RepositoryCache<GeoPoint, RevGeocodeResponse>> geocodeCache) {
        this.module = module;
        this.geocodeApi = geocodeApi;
        this.geocodeCache = geocodeCache;
    }

    public static ProvideReverseGeocodeFactory create(NauticalModule module,
                                                      Provider<IRevGeoCode> geocodeApi,
                                                      Provider<RepositoryCache<GeoPoint, RevGeocodeResponse>> geocodeCache) {
        return new ProvideReverseGeocodeFactory(module,
                                                geocodeApi,
                                                geocodeCache);
    }

    public static RevGeocodeRepository provideReverseGeocode(NauticalModule instance,
                                                             IRevGeoCode geocodeApi,
                                                             RepositoryCache<GeoPoint, RevGeocodeResponse> geocodeCache) {
        // The API is passed before the cache; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideReverseGeocode(geocodeApi,
                                                    geocodeCache));
    }

    @Override
    public RevGeocodeRepository get() {
        // Both providers are queried again on each call, so whether repositories share one cache
        // depends on what the cache provider returns.
        return provideReverseGeocode(module,
                                     geocodeApi.get(),
                                     geocodeCache.get());
    }
}
