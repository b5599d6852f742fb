package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.usecase.GeoRecentItemsUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds a GeoRecentItemsUseCase from a GeoSearchRepository.
 */
public final class GeoRecentItemsUseCase_Factory implements c_2<GeoRecentItemsUseCase> {
    private final NauticalModule nauticalModule;
    private final a_2<GeoSearchRepository> geoSearchRepositoryProvider;

    public GeoRecentItemsUseCase_Factory(NauticalModule nauticalModule, a_2<GeoSearchRepository> geoSearchRepositoryProvider) {
        this.nauticalModule = nauticalModule;
        this.geoSearchRepositoryProvider = geoSearchRepositoryProvider;
    }

    /**
     * The repository source is asked again on every get(), so sharing one repository depends on
     * that source.
     */
    @Override
    public GeoRecentItemsUseCase get() {
        return proxyProvideGeoRecentItemsUseCase(nauticalModule, geoSearchRepositoryProvider.get());
    }

    public static GeoRecentItemsUseCase_Factory create(NauticalModule nauticalModule, a_2<GeoSearchRepository> geoSearchRepositoryProvider) {
        return new GeoRecentItemsUseCase_Factory(nauticalModule, geoSearchRepositoryProvider);
    }

    /**
     * Static form for callers that already hold the repository. The result passes through b_2.b.
     */
    public static GeoRecentItemsUseCase proxyProvideGeoRecentItemsUseCase(NauticalModule instance, GeoSearchRepository geoSearchRepository) {
        return b_2.b(instance.provideGeoRecentItemsUseCase(geoSearchRepository));
    }
}
