/*
 * Supplies a UserPOIRepositoryRealm built by NauticalModule.provideUserPoiRealm from a
 * RemoteConfigSource that get() obtains from its provider.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.repository.UserPOIRepositoryRealm;

import config.RemoteConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPoiRealmFactory implements Factory<UserPOIRepositoryRealm> {
  private final NauticalModule module;

  private final Provider<RemoteConfigSource> provider;

  public UserPoiRealmFactory(NauticalModule module,
      Provider<RemoteConfigSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserPoiRealmFactory create(NauticalModule module,
      Provider<RemoteConfigSource> provider) {
    return new UserPoiRealmFactory(module, provider);
  }

  public static UserPOIRepositoryRealm provideUserPoiRealm(NauticalModule instance,
      RemoteConfigSource provider) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPoiRealm(provider));
  }

  @Override
  public UserPOIRepositoryRealm get() {
    // Each call resolves the config source and invokes the module again; this factory caches
    // nothing.
    return provideUserPoiRealm(module, provider.get());
  }
}
