/*
 * Builds an ActivePlotterRepository by passing a resolved ActiveRouteRepository to
 * NauticalModule's provideActivePlotterRepository. get() resolves that dependency through the
 * provider on each call, while the static method takes a value the caller already holds.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.plotter.active.ActivePlotterRepository;
import com.core.nautical.route.navigate.ActiveRouteRepository;

public final class ActivePlotterRepositoryFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<ActiveRouteRepository> navigator;

  public ActivePlotterRepositoryFactory(NauticalModule module,
      javax.inject.Provider<ActiveRouteRepository> navigator) {
    this.module = module;
    this.navigator = navigator;
  }

  public static ActivePlotterRepositoryFactory create(NauticalModule module,
      javax.inject.Provider<ActiveRouteRepository> navigator) {
    return new ActivePlotterRepositoryFactory(module, navigator);
  }

  public static ActivePlotterRepository provideActivePlotterRepository(NauticalModule instance,
      ActiveRouteRepository activeNavigator) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never
    // receives a null repository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivePlotterRepository(activeNavigator));
  }

  @Override
  public ActivePlotterRepository get() {
    // The navigator provider is asked at call time rather than in the constructor, so building the
    // factory does not resolve the route repository.
    return provideActivePlotterRepository(module, navigator.get());
  }
}
