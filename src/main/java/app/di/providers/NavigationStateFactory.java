/*
 * Supplies a ZoomLevelRepo from NauticalModule.provideZoomLevelRepo, the type
 * MapboxMapViewModelFactory pulls through navigationStateProvider; the factory needs no inputs and
 * throws NullPointerException on a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import app.map.viewport.ZoomLevelRepo;

public final class NavigationStateFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public NavigationStateFactory(NauticalModule module) {
    this.module = module;
  }

  public static NavigationStateFactory create(NauticalModule module) {
    return new NavigationStateFactory(module);
  }

  public static ZoomLevelRepo provideNavigationState(NauticalModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideZoomLevelRepo());
  }

  @Override
  public ZoomLevelRepo get() {
    return provideNavigationState(module);
  }
}
