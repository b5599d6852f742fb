package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import db.RevGeocodeRepository;
import fl.b_2;
import fl.c_2;
import om.a_2;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;
import usecase.AddressUseCase;

/**
 * Builds an AddressUseCase from a ThreadExecutor, a PostExecutionThread and a
 * RevGeocodeRepository.
 */
public final class DataSync_Factory implements c_2<AddressUseCase> {
    private final NauticalModule nauticalModule;
    /**
     * Source of the ThreadExecutor, the first module argument.
     */
    private final a_2<ThreadExecutor> poiSourceProvider;
    /**
     * Source of the PostExecutionThread, the second module argument.
     */
    private final a_2<PostExecutionThread> poiCacheProvider;
    /**
     * Source of the RevGeocodeRepository, passed last.
     */
    private final a_2<RevGeocodeRepository> dataSourceProvider;

    public DataSync_Factory(NauticalModule nauticalModule, a_2<ThreadExecutor> poiSourceProvider, a_2<PostExecutionThread> poiCacheProvider, a_2<RevGeocodeRepository> dataSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.poiSourceProvider = poiSourceProvider;
        this.poiCacheProvider = poiCacheProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public AddressUseCase get() {
        return proxyProvideDataSync(nauticalModule, poiSourceProvider.get(), poiCacheProvider.get(), dataSourceProvider.get());
    }

    public static DataSync_Factory create(NauticalModule nauticalModule, a_2<ThreadExecutor> poiSourceProvider, a_2<PostExecutionThread> poiCacheProvider, a_2<RevGeocodeRepository> dataSourceProvider) {
        return new DataSync_Factory(nauticalModule, poiSourceProvider, poiCacheProvider, dataSourceProvider);
    }

    /**
     * Order must match provideAddressUseCase: executor, then post-execution thread, then
     * repository.
     */
    public static AddressUseCase proxyProvideDataSync(NauticalModule instance, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RevGeocodeRepository db) {
        return b_2.b(instance.provideAddressUseCase(threadExecutor, postExecutionThread, db));
    }
}
