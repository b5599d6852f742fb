/*
 * Supplies a PlotterRealmStore; get() and the static provideWeatherRepository both end in
 * NauticalModule.provideUserPOICache, and that call's result is what callers receive.
 */
package app.di.providers;

import app.plotter.data.PlotterRealmStore;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlotterRealmStoreFactory implements Factory {
  private final NauticalModule module;

  public PlotterRealmStoreFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public PlotterRealmStore get() {
    return provideWeatherRepository(module);
  }

  public static PlotterRealmStoreFactory create(NauticalModule module) {
    return new PlotterRealmStoreFactory(module);
  }

  public static PlotterRealmStore provideWeatherRepository(NauticalModule module) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideUserPOICache());
  }
}
