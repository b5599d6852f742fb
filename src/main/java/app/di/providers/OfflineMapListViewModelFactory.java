/*
 * Builds an OfflineMapListViewModel from an OfflineRegionRepository and a GetTileVersionUseCase.
 * get() resolves both providers and passes them, repository first, through the static provide
 * method to NauticalModule.provideOfflineMapListViewModel. The non-null check there stops a null
 * view model from reaching callers.
 */
package app.di.providers;

import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel;
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfflineMapListViewModelFactory implements Factory {
    private final NauticalModule module;
    private final Provider<OfflineRegionRepository> offlineRegionRepository;
    /**
     * This is held as a provider, so the tile-version use case is resolved only when a view model
     * is requested, not when the factory is built.
     */
    private final Provider<GetTileVersionUseCase> tileVersionUseCase;

    public OfflineMapListViewModelFactory(NauticalModule module, Provider<OfflineRegionRepository> offlineRegionRepository, Provider<GetTileVersionUseCase> tileVersionUseCase) {
        this.module = module;
        this.offlineRegionRepository = offlineRegionRepository;
        this.tileVersionUseCase = tileVersionUseCase;
    }

    public static OfflineMapListViewModelFactory create(NauticalModule module, Provider<OfflineRegionRepository> offlineRegionRepository, Provider<GetTileVersionUseCase> tileVersionUseCase) {
        return new OfflineMapListViewModelFactory(module, offlineRegionRepository, tileVersionUseCase);
    }

    public static OfflineMapListViewModel provideOfflineMapListViewModel(NauticalModule module, OfflineRegionRepository offlineRegionRepository, GetTileVersionUseCase tileVersionUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineMapListViewModel(offlineRegionRepository, tileVersionUseCase));
    }

    @Override
    public OfflineMapListViewModel get() {
        // No instance is kept. A second get() resolves both providers again and calls the module
        // again, so any reuse of the view model is decided outside this class.
        return provideOfflineMapListViewModel(this.module, this.offlineRegionRepository.get(), this.tileVersionUseCase.get());
    }
}
