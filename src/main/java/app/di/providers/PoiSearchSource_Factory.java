/*
 * Supplies a MapViewRef from NauticalModule.provideMapRepository, which takes no arguments. get()
 * delegates to the static proxy.
 */
package app.di.providers;

import app.map.viewport.MapViewRef;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PoiSearchSource_Factory implements Factory<MapViewRef> {
  private final NauticalModule nauticalModule;

  public PoiSearchSource_Factory(NauticalModule nauticalModule) {
    this.nauticalModule = nauticalModule;
  }

  @Override
  public MapViewRef get() {
    return proxyProvidePoiSearchSource(nauticalModule);
  }

  public static PoiSearchSource_Factory create(NauticalModule nauticalModule) {
    return new PoiSearchSource_Factory(nauticalModule);
  }

  /**
   * Static form that calls the module each time and lets checkNotNullFromProvides throw if the
   * module returns null.
   */
  public static MapViewRef proxyProvidePoiSearchSource(NauticalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapRepository());
  }
}
