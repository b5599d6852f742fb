/*
 * Supplies an OfflineMapLocalStorage that NauticalModule builds with no arguments. get() forwards
 * to the static provide method, which calls the module and throws if the result is null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.storage.OfflineMapLocalStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineMapLocalStorageFactory implements Factory<OfflineMapLocalStorage> {
  private final NauticalModule module;

  public OfflineMapLocalStorageFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public OfflineMapLocalStorage get() {
    // Calls the module on every invocation, because the factory caches nothing.
    return provideOfflineMapLocalStorage(module);
  }

  public static OfflineMapLocalStorageFactory create(NauticalModule module) {
    return new OfflineMapLocalStorageFactory(module);
  }

  public static OfflineMapLocalStorage provideOfflineMapLocalStorage(NauticalModule instance) {
    // A null storage from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineMapLocalStorage());
  }
}
