/*
 * Supplies an AutoRoutingService from the NauticalModule; it needs no other dependency, so get()
 * just forwards to the static helper.
 */
package app.di.providers;

import com.core.nautical.autorouting.rest.AutoRoutingService;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AutoRoutingServiceFactory implements Factory {
  private final NauticalModule module;

  public AutoRoutingServiceFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public AutoRoutingService get() {
    return provideAutoRoutingService(module);
  }

  public static AutoRoutingServiceFactory create(NauticalModule module) {
    return new AutoRoutingServiceFactory(module);
  }

  public static AutoRoutingService provideAutoRoutingService(NauticalModule instance) {
    // A null from provideAutoRoutingService fails here with NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoRoutingService());
  }
}
