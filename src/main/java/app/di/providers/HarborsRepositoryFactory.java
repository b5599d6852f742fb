/*
 * Builds a HarborsRepository from two inputs: a SingleValueCache of HarborModel lists and a
 * HarborsService. get() resolves both providers, then calls
 * NauticalModule.provideHarborsRepository with the cache first and the service second, and throws
 * at once if the module returns null.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.harbours.repository.HarborModel;
import com.core.nautical.harbours.repository.HarborsRepository;
import com.core.nautical.harbours.rest.HarborsService;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class HarborsRepositoryFactory implements Factory {
    private final NauticalModule module;
    /**
     * This provides a cache, not the list itself, so the repository receives the cache object and
     * not a snapshot of the harbor list.
     */
    private final Provider<SingleValueCache<List<HarborModel>>> harborListSource;
    private final Provider<HarborsService> harborsService;

    public HarborsRepositoryFactory(NauticalModule module, Provider<SingleValueCache<List<HarborModel>>> harborListSource, Provider<HarborsService> harborsService) {
        this.module = module;
        this.harborListSource = harborListSource;
        this.harborsService = harborsService;
    }

    public static HarborsRepositoryFactory create(NauticalModule module, Provider<SingleValueCache<List<HarborModel>>> harborListSource, Provider<HarborsService> harborsService) {
        return new HarborsRepositoryFactory(module, harborListSource, harborsService);
    }

    public static HarborsRepository provideHarborsRepository(NauticalModule module, SingleValueCache<List<HarborModel>> harborListSource, HarborsService harborsService) {
        return Preconditions.checkNotNullFromProvides(module.provideHarborsRepository(harborListSource, harborsService));
    }

    @Override
    public HarborsRepository get() {
        // Both providers are resolved on every call. The factory itself stores no repository.
        return provideHarborsRepository(this.module, this.harborListSource.get(), this.harborsService.get());
    }
}
