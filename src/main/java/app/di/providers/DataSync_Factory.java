/*
 * Supplies an AddressUseCase that NauticalModule.provideAddressUseCase builds from a
 * ThreadExecutor, a PostExecutionThread and a RevGeocodeRepository. get() pulls one value from
 * each Provider in that order and passes them through the static proxy, which rejects a null
 * result from the module.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import db.RevGeocodeRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;
import usecase.AddressUseCase;

public final class DataSync_Factory implements Factory<AddressUseCase> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the ThreadExecutor; poiCacheProvider supplies the PostExecutionThread and
     * dataSourceProvider the RevGeocodeRepository.
     */
    private final Provider<ThreadExecutor> poiSourceProvider;
    private final Provider<PostExecutionThread> poiCacheProvider;
    private final Provider<RevGeocodeRepository> dataSourceProvider;

    public DataSync_Factory(NauticalModule nauticalModule, Provider<ThreadExecutor> poiSourceProvider, Provider<PostExecutionThread> poiCacheProvider, Provider<RevGeocodeRepository> dataSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.poiSourceProvider = poiSourceProvider;
        this.poiCacheProvider = poiCacheProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public AddressUseCase get() {
        // The providers are called again on every invocation, and nothing is kept between calls.
        return proxyProvideDataSync(nauticalModule, poiSourceProvider.get(), poiCacheProvider.get(), dataSourceProvider.get());
    }

    public static DataSync_Factory create(NauticalModule nauticalModule, Provider<ThreadExecutor> poiSourceProvider, Provider<PostExecutionThread> poiCacheProvider, Provider<RevGeocodeRepository> dataSourceProvider) {
        return new DataSync_Factory(nauticalModule, poiSourceProvider, poiCacheProvider, dataSourceProvider);
    }

    /**
     * Static form for callers that already hold the three dependencies. Its argument order matches
     * the module method.
     */
    public static AddressUseCase proxyProvideDataSync(NauticalModule instance, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RevGeocodeRepository db) {
        return Preconditions.checkNotNullFromProvides(instance.provideAddressUseCase(threadExecutor, postExecutionThread, db));
    }
}
