/*
 * Supplies a SingleValueCache holding a List of HarborModel, taken from
 * NauticalModule.provideHarborLocalStorageCache with no other inputs.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.harbours.repository.HarborModel;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HarborListFactory implements Factory {
    private final NauticalModule module;

    public HarborListFactory(NauticalModule module) {
        this.module = module;
    }

    public static HarborListFactory create(NauticalModule module) {
        return new HarborListFactory(module);
    }

    public static SingleValueCache<List<HarborModel>> provideHarborList(NauticalModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHarborLocalStorageCache());
    }

    @Override
    public SingleValueCache<List<HarborModel>> get() {
        // This type matches the harborListSource that HarborsRepositoryFactory takes. The factory
        // keeps no copy, so each get() asks the module again.
        return provideHarborList(this.module);
    }
}
