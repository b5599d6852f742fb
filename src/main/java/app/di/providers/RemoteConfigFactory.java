/*
 * Supplies a RemoteConfigSource that NauticalModule builds with no arguments. get() calls the
 * module through the static provide method, which throws on a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import config.RemoteConfigSource;

public final class RemoteConfigFactory implements Factory<RemoteConfigSource> {
  private final NauticalModule module;

  public RemoteConfigFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigSource get() {
    // Asks the module again on each call, with no caching here.
    return provideRemoteConfig(module);
  }

  public static RemoteConfigFactory create(NauticalModule module) {
    return new RemoteConfigFactory(module);
  }

  public static RemoteConfigSource provideRemoteConfig(NauticalModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }
}
