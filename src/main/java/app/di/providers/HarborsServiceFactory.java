/*
 * Supplies the HarborsService straight from NauticalModule with no other dependencies; every get()
 * asks the module again.
 */
package app.di.providers;

import com.core.nautical.harbours.rest.HarborsService;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HarborsServiceFactory implements Factory {
  private final NauticalModule module;

  public HarborsServiceFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public HarborsService get() {
    return provideHarborsService(module);
  }

  public static HarborsServiceFactory create(NauticalModule module) {
    return new HarborsServiceFactory(module);
  }

  public static HarborsService provideHarborsService(NauticalModule module) {
    // Throws NullPointerException if the module returns null, so callers always receive a service
    // object.
    return Preconditions.checkNotNullFromProvides(module.provideHarborsService());
  }
}
