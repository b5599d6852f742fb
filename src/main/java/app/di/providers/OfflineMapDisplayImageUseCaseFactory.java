/*
 * Supplies an OfflineMapDisplayImageUseCase that NauticalModule builds from an
 * OfflineMapDisplayImageRepository and a MapViewRef. The factory stores the module and two
 * Providers. get() resolves both, repository first, and passes them to the static provide method,
 * which rejects a null result.
 */
package app.di.providers;

import app.map.viewport.MapViewRef;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository;
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfflineMapDisplayImageUseCaseFactory implements Factory<OfflineMapDisplayImageUseCase> {
  private final NauticalModule module;

  /**
   * Supplies the repository that becomes the module's first argument.
   */
  private final Provider<OfflineMapDisplayImageRepository> offlineMapRepositoryProvider;

  /**
   * Supplies the MapViewRef that the module receives as offlineMapImageSettings.
   */
  private final Provider<MapViewRef> imageSettingsProvider;

  public OfflineMapDisplayImageUseCaseFactory(NauticalModule module,
      Provider<OfflineMapDisplayImageRepository> offlineMapRepositoryProvider,
      Provider<MapViewRef> imageSettingsProvider) {
    this.module = module;
    this.offlineMapRepositoryProvider = offlineMapRepositoryProvider;
    this.imageSettingsProvider = imageSettingsProvider;
  }

  @Override
  public OfflineMapDisplayImageUseCase get() {
    // Both providers are read again on every call, because this factory keeps no instance of the
    // use case.
    return provideOfflineMapDisplayImageUseCase(module, offlineMapRepositoryProvider.get(), imageSettingsProvider.get());
  }

  public static OfflineMapDisplayImageUseCaseFactory create(NauticalModule module,
      Provider<OfflineMapDisplayImageRepository> offlineMapRepositoryProvider,
      Provider<MapViewRef> imageSettingsProvider) {
    // Stores the providers without reading them, so neither dependency is built here.
    return new OfflineMapDisplayImageUseCaseFactory(module, offlineMapRepositoryProvider, imageSettingsProvider);
  }

  public static OfflineMapDisplayImageUseCase provideOfflineMapDisplayImageUseCase(
      NauticalModule instance, OfflineMapDisplayImageRepository offlineMapDisplayImageRepository,
      MapViewRef offlineMapImageSettings) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineMapDisplayImageUseCase(offlineMapDisplayImageRepository, offlineMapImageSettings));
  }
}
