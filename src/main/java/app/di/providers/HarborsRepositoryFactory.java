package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.harbours.repository.HarborModel;
import com.core.nautical.harbours.repository.HarborsRepository;
import com.core.nautical.harbours.rest.HarborsService;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import om.a_2;

import java.util.List;

/**
 * Supplies HarborsRepository from a harbor list cache and a HarborsService. The cache is the same
 * type HarborListFactory.get() returns.
 */
public final class HarborsRepositoryFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<SingleValueCache<List<HarborModel>>> harborListSource;
    private final a_2<HarborsService> harborsService;

    public HarborsRepositoryFactory(NauticalModule module, a_2<SingleValueCache<List<HarborModel>>> harborListSource, a_2<HarborsService> harborsService) {
        this.module = module;
        this.harborListSource = harborListSource;
        this.harborsService = harborsService;
    }

    public static HarborsRepositoryFactory create(NauticalModule module, a_2<SingleValueCache<List<HarborModel>>> harborListSource, a_2<HarborsService> harborsService) {
        return new HarborsRepositoryFactory(module, harborListSource, harborsService);
    }

    /**
     * The cache goes before the service, matching module.provideHarborsRepository.
     */
    public static HarborsRepository provideHarborsRepository(NauticalModule module, SingleValueCache<List<HarborModel>> harborListSource, HarborsService harborsService) {
        return b_2.b(module.provideHarborsRepository(harborListSource, harborsService));
    }

    @Override
    public HarborsRepository get() {
        // Both handles are read on every call, cache first.
        return provideHarborsRepository(this.module, this.harborListSource.get(), this.harborsService.get());
    }
}
