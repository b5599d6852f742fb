/*
 * Provides a GasStationService straight from NauticalModule, its only input. get() and the static
 * method both end in the same module call.
 */
package app.di.providers;

import com.core.nautical.gasstation.repo.GasStationService;
import com.core.nautical.mvp.di.NauticalModule;

public final class GasStationServiceFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public GasStationServiceFactory(NauticalModule module) {
    this.module = module;
  }

  public static GasStationServiceFactory create(NauticalModule module) {
    return new GasStationServiceFactory(module);
  }

  public static GasStationService provideGasStationService(NauticalModule instance) {
    // checkNotNullFromProvides rejects a null from the module by throwing instead of returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGasStationService());
  }

  @Override
  public GasStationService get() {
    return provideGasStationService(module);
  }
}
