package app.di.providers;

import com.core.nautical.autorouting.rest.AutoRoutingService;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;

/**
 * Supplies AutoRoutingService straight from NauticalModule, with no dependencies of its own.
 */
public final class AutoRoutingServiceFactory implements c_2 {
  private final NauticalModule module;

  public AutoRoutingServiceFactory(NauticalModule module) {
    this.module = module;
  }

  /**
   * There is no caching here: every call asks the module again.
   */
  @Override
  public AutoRoutingService get() {
    return provideAutoRoutingService(module);
  }

  public static AutoRoutingServiceFactory create(NauticalModule module) {
    return new AutoRoutingServiceFactory(module);
  }

  public static AutoRoutingService provideAutoRoutingService(NauticalModule instance) {
    return b_2.b(instance.provideAutoRoutingService());
  }
}
