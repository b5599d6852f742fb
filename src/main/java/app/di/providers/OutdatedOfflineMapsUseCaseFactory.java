/*
 * Holds a single static method that combines an OfflineRegionRepository and a
 * GetTileVersionUseCase into an OutdatedOfflineMapsUseCase through the module. It keeps no
 * providers, so callers pass both dependencies directly, and a null result throws
 * NullPointerException.
 */
package app.di.providers;

import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository;
import com.core.nautical.offlinemap.mapbox.usecase.OutdatedOfflineMapsUseCase;

public final class OutdatedOfflineMapsUseCaseFactory {
  public static OutdatedOfflineMapsUseCase provideOutdatedOfflineMapsUseCase(
      NauticalModule module,
      OfflineRegionRepository repository,
      GetTileVersionUseCase tileVersionUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOutdatedOfflineMapsUseCase(repository, tileVersionUseCase));
  }
}
