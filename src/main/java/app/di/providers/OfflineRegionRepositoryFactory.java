/*
 * Builds an OfflineRegionRepository from the offline-map display image use case and a Mapbox
 * OfflineRegionManager, passed to NauticalModule.provideOfflineRegionRepository. Both dependencies
 * stay as providers until get() runs, so building the factory creates nothing. The static provide
 * method does the actual work and can be called with already resolved values.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository;
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase;
import com.mapbox.maps.OfflineRegionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfflineRegionRepositoryFactory implements Factory {
  private final NauticalModule module;

  private final Provider<OfflineMapDisplayImageUseCase> offlineMapUseCaseProvider;

  private final Provider<OfflineRegionManager> offlineRegionManagerProvider;

  /**
   * Stores the two providers unresolved; they are only called inside get().
   */
  public OfflineRegionRepositoryFactory(
      NauticalModule module,
      Provider<OfflineMapDisplayImageUseCase> offlineMapUseCaseProvider,
      Provider<OfflineRegionManager> offlineRegionManagerProvider) {
    this.module = module;
    this.offlineMapUseCaseProvider = offlineMapUseCaseProvider;
    this.offlineRegionManagerProvider = offlineRegionManagerProvider;
  }

  @Override
  public OfflineRegionRepository get() {
    // Resolves the use case first and the region manager second on each call; if the first
    // provider throws, the manager is never requested.
    return provideOfflineRegionRepository(module, offlineMapUseCaseProvider.get(), offlineRegionManagerProvider.get());
  }

  public static OfflineRegionRepositoryFactory create(NauticalModule module,
      Provider<OfflineMapDisplayImageUseCase> offlineMapUseCaseProvider,
      Provider<OfflineRegionManager> offlineRegionManagerProvider) {
    // Same argument order as the constructor, which get() and the provide method also follow.
    return new OfflineRegionRepositoryFactory(module, offlineMapUseCaseProvider, offlineRegionManagerProvider);
  }

  public static OfflineRegionRepository provideOfflineRegionRepository(NauticalModule module,
      OfflineMapDisplayImageUseCase offlineMapUseCase, OfflineRegionManager offlineRegionManager) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so a null
    // repository never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideOfflineRegionRepository(offlineMapUseCase, offlineRegionManager));
  }
}
