/*
 * Supplies a GeoRecentItemsUseCase that NauticalModule.provideGeoRecentItemsUseCase builds from a
 * GeoSearchRepository. get() takes the repository from its Provider and hands it to the static
 * proxy, which calls the module and throws if it returns null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.usecase.GeoRecentItemsUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoRecentItemsUseCase_Factory implements Factory<GeoRecentItemsUseCase> {
    private final NauticalModule nauticalModule;
    private final Provider<GeoSearchRepository> geoSearchRepositoryProvider;

    public GeoRecentItemsUseCase_Factory(NauticalModule nauticalModule, Provider<GeoSearchRepository> geoSearchRepositoryProvider) {
        this.nauticalModule = nauticalModule;
        this.geoSearchRepositoryProvider = geoSearchRepositoryProvider;
    }

    @Override
    public GeoRecentItemsUseCase get() {
        // Queries the repository provider on every call; this factory keeps no use case.
        return proxyProvideGeoRecentItemsUseCase(nauticalModule, geoSearchRepositoryProvider.get());
    }

    /**
     * Static entry point that builds the factory. It performs no lookups until get() runs.
     */
    public static GeoRecentItemsUseCase_Factory create(NauticalModule nauticalModule, Provider<GeoSearchRepository> geoSearchRepositoryProvider) {
        return new GeoRecentItemsUseCase_Factory(nauticalModule, geoSearchRepositoryProvider);
    }

    /**
     * Static form for callers that already hold the repository. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static GeoRecentItemsUseCase proxyProvideGeoRecentItemsUseCase(NauticalModule instance, GeoSearchRepository geoSearchRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideGeoRecentItemsUseCase(geoSearchRepository));
    }
}
