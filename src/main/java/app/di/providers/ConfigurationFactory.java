/*
 * Supplies an LruStringCache to the graph by calling NauticalModule.provideWindCache, and rejects
 * a null result with NullPointerException; it takes no dependencies, so get() only forwards the
 * stored module to the static method.
 */
package app.di.providers;

import app.cache.LruStringCache;
import com.core.nautical.mvp.di.NauticalModule;

public final class ConfigurationFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public ConfigurationFactory(NauticalModule module) {
    this.module = module;
  }

  public static ConfigurationFactory create(NauticalModule module) {
    return new ConfigurationFactory(module);
  }

  public static LruStringCache provideConfiguration(NauticalModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWindCache());
  }

  @Override
  public LruStringCache get() {
    return provideConfiguration(module);
  }
}
