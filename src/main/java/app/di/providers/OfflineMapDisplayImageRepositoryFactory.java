package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository;
import com.core.nautical.offlinemap.mapbox.storage.OfflineMapLocalStorage;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies OfflineMapDisplayImageRepository from NauticalModule on top of OfflineMapLocalStorage.
 */
public final class OfflineMapDisplayImageRepositoryFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<OfflineMapLocalStorage> offlineMapLocalStorageProvider;

  public OfflineMapDisplayImageRepositoryFactory(NauticalModule module,
      a_2<OfflineMapLocalStorage> offlineMapLocalStorageProvider) {
    this.module = module;
    this.offlineMapLocalStorageProvider = offlineMapLocalStorageProvider;
  }

  /**
   * Local storage is fetched from its provider on each call and passed through. The factory keeps
   * no reference to it, so each call reaches the module.
   */
  @Override
  public OfflineMapDisplayImageRepository get() {
    return provideOfflineMapDisplayImageRepository(module, offlineMapLocalStorageProvider.get());
  }

  public static OfflineMapDisplayImageRepositoryFactory create(NauticalModule module,
      a_2<OfflineMapLocalStorage> offlineMapLocalStorageProvider) {
    return new OfflineMapDisplayImageRepositoryFactory(module, offlineMapLocalStorageProvider);
  }

  public static OfflineMapDisplayImageRepository provideOfflineMapDisplayImageRepository(
      NauticalModule instance, OfflineMapLocalStorage offlineMapLocalStorage) {
    return b_2.b(instance.provideOfflineMapDisplayImageRepository(offlineMapLocalStorage));
  }
}
