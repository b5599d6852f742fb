/*
 * Builds a ShareLocationStore from a ShareLocationRepository. The module and the repository
 * provider are stored at construction. Each get() resolves the repository and routes it through
 * the static provideShareLocationStore to the module.
 */
package app.di.providers;

import com.core.nautical.location.repository.ShareLocationRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import sharelocation.ShareLocationStore;

public final class ProvideShareLocationStoreFactory implements Factory {
    private final NauticalModule module;

    /**
     * Provider of ShareLocationRepository, the type ShareLocationFactory in this package returns.
     */
    private final Provider<ShareLocationRepository> shareLocationRepository;

    public ProvideShareLocationStoreFactory(NauticalModule module,
                                            Provider<ShareLocationRepository> shareLocationRepository) {
        this.module = module;

        // Stored as given; a null provider is noticed only when get() calls it.
        this.shareLocationRepository = shareLocationRepository;
    }

    public static ProvideShareLocationStoreFactory create(NauticalModule module,
                                                          Provider<ShareLocationRepository> shareLocationRepository) {
        return new ProvideShareLocationStoreFactory(module,
                                                    shareLocationRepository);
    }

    /**
     * Callable directly when the repository is already at hand. The result passes through Preconditions.checkNotNullFromProvides
     * like the other providers.
     */
    public static ShareLocationStore provideShareLocationStore(
            NauticalModule instance,
            ShareLocationRepository shareLocationRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideShareLocationStore(shareLocationRepository));
    }

    @Override
    public ShareLocationStore get() {
        // The repository is looked up again on every call; no store is cached here.
        return provideShareLocationStore(module,
                                         shareLocationRepository.get());
    }
}
