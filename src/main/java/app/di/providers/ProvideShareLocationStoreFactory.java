package app.di.providers;

import com.core.nautical.location.repository.ShareLocationRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import sharing.ShareLocationStore;

/**
 * Supplies the ShareLocationStore built from the ShareLocationRepository, which is the type
 * ShareLocationFactory produces.
 */
public final class ProvideShareLocationStoreFactory implements c_2 {
    private final NauticalModule module;

    private final a_2<ShareLocationRepository> shareLocationRepository;

    public ProvideShareLocationStoreFactory(NauticalModule module,
                                            a_2<ShareLocationRepository> shareLocationRepository) {
        this.module = module;

        this.shareLocationRepository = shareLocationRepository;
    }

    public static ProvideShareLocationStoreFactory create(NauticalModule module,
                                                          a_2<ShareLocationRepository> shareLocationRepository) {
        return new ProvideShareLocationStoreFactory(module,
                                                    shareLocationRepository);
    }

    /**
     * Callable directly when the repository is already at hand. The result passes through b_2.b
     * like the other providers.
     */
    public static ShareLocationStore provideShareLocationStore(
            NauticalModule instance,
            ShareLocationRepository shareLocationRepository) {
        return b_2.b(instance.provideShareLocationStore(shareLocationRepository));
    }

    /**
     * Resolves the repository on every call before building the store.
     */
    @Override
    public ShareLocationStore get() {
        return provideShareLocationStore(module,
                                         shareLocationRepository.get());
    }
}
