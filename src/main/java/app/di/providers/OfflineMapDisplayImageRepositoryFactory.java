/*
 * Supplies an OfflineMapDisplayImageRepository built by the NauticalModule over an
 * OfflineMapLocalStorage. The storage is held as a Provider and resolved only when get() runs. It
 * is then passed to the static helper, which delegates to provideOfflineMapDisplayImageRepository
 * and turns a null result into a NullPointerException.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository;
import com.core.nautical.offlinemap.mapbox.storage.OfflineMapLocalStorage;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineMapDisplayImageRepositoryFactory implements Factory {
  private final NauticalModule module;

  private final Provider<OfflineMapLocalStorage> offlineMapLocalStorageProvider;

  public OfflineMapDisplayImageRepositoryFactory(NauticalModule module,
      Provider<OfflineMapLocalStorage> offlineMapLocalStorageProvider) {
    this.module = module;
    this.offlineMapLocalStorageProvider = offlineMapLocalStorageProvider;
  }

  @Override
  public OfflineMapDisplayImageRepository get() {
    // Each call resolves the storage again and asks the module for a repository; no repository
    // instance is kept in this factory.
    return provideOfflineMapDisplayImageRepository(module, offlineMapLocalStorageProvider.get());
  }

  public static OfflineMapDisplayImageRepositoryFactory create(NauticalModule module,
      Provider<OfflineMapLocalStorage> offlineMapLocalStorageProvider) {
    return new OfflineMapDisplayImageRepositoryFactory(module, offlineMapLocalStorageProvider);
  }

  public static OfflineMapDisplayImageRepository provideOfflineMapDisplayImageRepository(
      NauticalModule instance, OfflineMapLocalStorage offlineMapLocalStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineMapDisplayImageRepository(offlineMapLocalStorage));
  }
}
