/*
 * Exposes a SingleValueCache holding a List of FuelStationEntity, taken from
 * NauticalModule.provideGasStationStorage.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.gasstation.model.FuelStationEntity;
import com.core.nautical.mvp.di.NauticalModule;

import java.util.List;

public final class FuelStationListFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public FuelStationListFactory(NauticalModule module) {
    this.module = module;
  }

  public static FuelStationListFactory create(NauticalModule module) {
    return new FuelStationListFactory(module);
  }

  /**
   * Reads nothing but the module; a null cache from provideGasStationStorage throws
   * NullPointerException.
   */
  public static SingleValueCache<List<FuelStationEntity>> provideFuelStationList(
      NauticalModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGasStationStorage());
  }

  @Override
  public SingleValueCache<List<FuelStationEntity>> get() {
    return provideFuelStationList(module);
  }
}
