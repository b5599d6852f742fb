package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import services.NauticalService;

/**
 * Supplies the nautical service from the module alone.
 */
public final class NauticalServiceFactory implements c_2 {
  private final NauticalModule module;

  public NauticalServiceFactory(NauticalModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module. No instance is held here.
   */
  @Override
  public NauticalService get() {
    return provideNauticalService(module);
  }

  public static NauticalServiceFactory create(NauticalModule module) {
    return new NauticalServiceFactory(module);
  }

  public static NauticalService provideNauticalService(NauticalModule module) {
    return b_2.b(module.provideNauticalService());
  }
}
