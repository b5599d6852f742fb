/*
 * Supplies a UserPOIRepositoryFirebase by passing a RemoteConfigSource, fetched from its provider,
 * to NauticalModule.provideUserPoiFirebase.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.repository.UserPOIRepositoryFirebase;

import config.RemoteConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPoiFirebaseFactory implements Factory<UserPOIRepositoryFirebase> {
  private final NauticalModule module;

  private final Provider<RemoteConfigSource> provider;

  public UserPoiFirebaseFactory(NauticalModule module,
      Provider<RemoteConfigSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserPoiFirebaseFactory create(NauticalModule module,
      Provider<RemoteConfigSource> provider) {
    return new UserPoiFirebaseFactory(module, provider);
  }

  public static UserPOIRepositoryFirebase provideUserPoiFirebase(NauticalModule instance,
      RemoteConfigSource provider) {
    // Rejects a null result from the module with NullPointerException, so get() returns only a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPoiFirebase(provider));
  }

  @Override
  public UserPOIRepositoryFirebase get() {
    // The config source is requested anew on each call, and the module method runs again each
    // time, so this factory keeps no repository of its own.
    return provideUserPoiFirebase(module, provider.get());
  }
}
