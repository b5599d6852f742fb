/*
 * Supplies a NauticalService from NauticalModule alone; get() and the static method both end in
 * the same module call, repeated each time.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pendingdeeplink.NauticalService;

public final class NauticalServiceFactory implements Factory {
  private final NauticalModule module;

  public NauticalServiceFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public NauticalService get() {
    return provideNauticalService(module);
  }

  public static NauticalServiceFactory create(NauticalModule module) {
    return new NauticalServiceFactory(module);
  }

  public static NauticalService provideNauticalService(NauticalModule module) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNauticalService());
  }
}
