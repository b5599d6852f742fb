package app.di.providers;

import app.cache.LruStringCache;
import com.core.nautical.mvp.di.NauticalModule;

public final class ConfigurationFactory implements fl.c_2 {
  private final NauticalModule module;

  public ConfigurationFactory(NauticalModule module) {
    this.module = module;
  }

  public static ConfigurationFactory create(NauticalModule module) {
    return new ConfigurationFactory(module);
  }

  /**
   * Returns the LruStringCache built by the module's provideWindCache. No other dependency is
   * needed.
   */
  public static LruStringCache provideConfiguration(NauticalModule module) {
    return fl.b_2.b(module.provideWindCache());
  }

  @Override
  public LruStringCache get() {
    // Asks the module again on each call.
    return provideConfiguration(module);
  }
}
